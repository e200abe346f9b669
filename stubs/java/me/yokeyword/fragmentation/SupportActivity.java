// Stands in for Fragmentation 1.3's SupportActivity: an activity holding a stack of SupportFragments.
package me.yokeyword.fragmentation;

import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportActivity extends AppCompatActivity {

    /** Puts the first fragment of the stack into the container. */
    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        SupportFragment.load(getSupportFragmentManager(), containerId, 0, toFragment);
    }

    /** Back goes to the top fragment (and its shown children) first; unhandled, it reaches onBackPressedSupport. */
    @Override
    public void onBackPressed() {
        SupportFragment top = SupportFragment.top(getSupportFragmentManager());
        if (top == null || !top.dispatchBack()) onBackPressedSupport();
    }

    /** Pops the top fragment; with only the root left, the activity finishes. */
    public void onBackPressedSupport() {
        FragmentManager fm = getSupportFragmentManager();
        SupportFragment top = SupportFragment.top(fm);
        if (top != null && SupportFragment.stack(fm, top.getId()).size() > 1) {
            top.pop();
        } else {
            finish();
        }
    }

    public FragmentAnimator onCreateFragmentAnimator() {
        return new FragmentAnimator();
    }
}

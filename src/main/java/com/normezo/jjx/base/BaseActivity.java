/*
 * A base for single-activity screens built on the Fragmentation library's SupportActivity. A
 * subclass supplies the layout, the id of the fragment container and the root fragment. onCreate
 * inflates the layout and loads the root fragment only on a fresh start; after a restore it relies
 * on the framework to bring the fragments back. Touch dispatch also hides the soft keyboard when a
 * press lands outside the focused EditText.
 */
package com.normezo.jjx.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportActivity;
import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public abstract class BaseActivity extends SupportActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(getLayout());

        // The root fragment is loaded only when there is no saved state, so a restored activity
        // does not stack a second copy over the restored fragments.
        if (savedInstanceState == null) loadRootFragment(getFragmentContainerId(), getRootFragment());
    }

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }

    //点击空白区域关闭EditText的光标
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The keyboard check runs only on ACTION_DOWN. isShouldHideInput returns false for a null
        // focus view, so view is non-null whenever hideSoftInputFromWindow is reached.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (isShouldHideInput(view, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        try {
            // Non-down events go straight to the window and then to onTouchEvent, skipping
            // super.dispatchTouchEvent. An exception thrown by window dispatch is caught and
            // treated as unhandled.
            if (getWindow().superDispatchTouchEvent(ev)) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return onTouchEvent(ev);
    }

    /**
     * Returns true only when v is an EditText and the touch lies outside its bounds in window
     * coordinates. For a box at (100,200) sized 300x80, a touch at (150,250) returns false, a
     * touch at (150,300) returns true, and a touch exactly on an edge counts as outside.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if ((v != null) && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = leftTop[0] + v.getWidth();
            int left = leftTop[0];
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    //传入该Activity 中的 Fragment 容器 Id
    protected abstract int getFragmentContainerId();

    // 获取Activity布局 Id
    protected abstract int getLayout();

    // 获取第一个加载的根Fragment
    protected abstract ISupportFragment getRootFragment();
}

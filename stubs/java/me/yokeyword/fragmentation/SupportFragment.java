// Stands in for Fragmentation 1.3's SupportFragment: a screen on a stack kept in the support FragmentManager.
package me.yokeyword.fragmentation;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The stack of a container is the SupportFragments added to it, oldest first; the top one is shown
 * and those below are hidden. A child fragment (a tab, a pager page) starts and pops on the stack of
 * its topmost SupportFragment ancestor, so it opens full screens over its parent. Every change is
 * committed and run at once.
 */
public class SupportFragment extends Fragment implements ISupportFragment {

    protected FragmentActivity _mActivity;

    private Bundle mSavedState;
    private boolean mResumed, mSupportVisible, mLazyInitDone, mEnterDone;

    // Set by startForResult on the started fragment; answered when it leaves the stack.
    private SupportFragment mResultTarget;
    private int mRequestCode, mResultCode;
    private Bundle mResultData;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        _mActivity = (FragmentActivity) getActivity();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mSavedState = savedInstanceState;
        // No transition is drawn, so the enter "animation" ends once this creation pass is over.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!mEnterDone && isAdded()) {
                mEnterDone = true;
                onEnterAnimationEnd(mSavedState);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        mResumed = true;
        updateVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        mResumed = false;
        updateVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateVisible();
    }

    /** Visible = resumed, not hidden, the current pager page, inside a visible parent. */
    private void updateVisible() {
        Fragment parent = getParentFragment();
        boolean visible = mResumed && !isHidden() && getUserVisibleHint() && (parent == null
                || (parent instanceof SupportFragment ? ((SupportFragment) parent).mSupportVisible : parent.isVisible()));
        if (visible == mSupportVisible) return;
        mSupportVisible = visible;
        if (visible) {
            if (!mLazyInitDone) {
                mLazyInitDone = true;
                onLazyInitView(mSavedState);
            }
            onSupportVisible();
        } else {
            onSupportInvisible();
        }
        if (isAdded()) {
            for (Fragment f : getChildFragmentManager().getFragments()) {
                if (f instanceof SupportFragment) ((SupportFragment) f).updateVisible();
            }
        }
    }

    public void onSupportVisible() {
    }

    public void onSupportInvisible() {
    }

    /** Called once, the first time this fragment is visible. */
    public void onLazyInitView(Bundle savedInstanceState) {
    }

    public void onEnterAnimationEnd(Bundle savedInstanceState) {
    }

    /** Return true when back was handled here; false lets the parent, then the activity, handle it. */
    public boolean onBackPressedSupport() {
        return false;
    }

    /** Back goes to the shown child first, then to this fragment. */
    boolean dispatchBack() {
        SupportFragment child = null;
        if (isAdded()) {
            for (Fragment f : getChildFragmentManager().getFragments()) {
                if (f instanceof SupportFragment && !f.isHidden() && f.getUserVisibleHint()) child = (SupportFragment) f;
            }
        }
        return (child != null && child.dispatchBack()) || onBackPressedSupport();
    }

    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    /** The answer the startForResult caller gets when this fragment leaves the stack. */
    public void setFragmentResult(int resultCode, Bundle bundle) {
        mResultCode = resultCode;
        mResultData = bundle;
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        load(getChildFragmentManager(), containerId, 0, toFragment);
    }

    /** Adds all fragments to the child container and shows only the one at showPosition. */
    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        load(getChildFragmentManager(), containerId, showPosition, toFragments);
    }

    /** Shows a child fragment and hides hideFragment, or with null all others in its container. */
    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        FragmentManager fm = getChildFragmentManager();
        Fragment show = (Fragment) showFragment;
        FragmentTransaction ft = fm.beginTransaction();
        if (hideFragment != null) {
            ft.hide((Fragment) hideFragment);
        } else {
            for (Fragment f : fm.getFragments()) {
                if (f != show && f.getId() == show.getId()) ft.hide(f);
            }
        }
        commit(fm, ft.show(show));
    }

    public <T extends ISupportFragment> T findChildFragment(Class<T> fragmentClass) {
        return find(getChildFragmentManager(), fragmentClass);
    }

    /** Puts toFragment on top of the stack, hiding the old top. */
    public void start(ISupportFragment toFragment) {
        SupportFragment owner = owner();
        owner.reshape(owner.stack().size(), toFragment);
    }

    /** As start; when toFragment leaves the stack, this fragment's onFragmentResult gets its answer. */
    public void startForResult(ISupportFragment toFragment, int requestCode) {
        SupportFragment to = (SupportFragment) toFragment;
        to.mResultTarget = this;
        to.mRequestCode = requestCode;
        start(toFragment);
    }

    /** Replaces this fragment (and anything above it) with toFragment. */
    public void startWithPop(ISupportFragment toFragment) {
        SupportFragment owner = owner();
        int i = owner.stack().indexOf(owner);
        owner.reshape(i < 0 ? owner.stack().size() : i, toFragment);
    }

    /** Pops down to the last targetFragmentClass (and it too when includeTargetFragment), then starts toFragment. */
    public void startWithPopTo(ISupportFragment toFragment, Class<?> targetFragmentClass, boolean includeTargetFragment) {
        SupportFragment owner = owner();
        owner.reshape(owner.keepUpTo(targetFragmentClass, includeTargetFragment), toFragment);
    }

    /** Removes the top of the stack and shows the one below; the root is never popped. */
    public void pop() {
        SupportFragment owner = owner();
        int n = owner.stack().size();
        if (n > 1) owner.reshape(n - 1, null);
    }

    public void hideSoftInput() {
        View v = _mActivity == null ? null : _mActivity.getCurrentFocus();
        if (v == null) v = getView();
        if (v == null) return;
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    // ---- the stack ----

    /** The topmost SupportFragment ancestor (or this): whose stack start and pop work on. */
    private SupportFragment owner() {
        Fragment p = getParentFragment();
        return p instanceof SupportFragment ? ((SupportFragment) p).owner() : this;
    }

    private List<SupportFragment> stack() {
        return stack(getFragmentManager(), getId());
    }

    /** How many fragments stay when popping to the last targetClass; all of them when it is absent. */
    private int keepUpTo(Class<?> targetClass, boolean includeTarget) {
        List<SupportFragment> s = stack();
        for (int i = s.size() - 1; i >= 0; i--) {
            if (s.get(i).getClass() == targetClass) return includeTarget ? i : i + 1;
        }
        return s.size();
    }

    /**
     * Keeps the first keep fragments of this stack and removes the rest (answering their
     * startForResult callers), then starts to over them, or shows the new top when to is null.
     */
    private void reshape(int keep, ISupportFragment to) {
        FragmentManager fm = getFragmentManager();
        int containerId = getId();
        List<SupportFragment> s = stack();
        List<SupportFragment> gone = new ArrayList<>(s.subList(keep, s.size()));
        FragmentTransaction ft = fm.beginTransaction();
        for (SupportFragment f : gone) ft.remove(f);
        if (keep > 0) {
            if (to == null) ft.show(s.get(keep - 1));
            else ft.hide(s.get(keep - 1));
        }
        if (to != null) ft.add(containerId, (Fragment) to, to.getClass().getName());
        commit(fm, ft);
        for (int i = gone.size() - 1; i >= 0; i--) {
            SupportFragment f = gone.get(i);
            if (f.mResultTarget != null && f.mResultTarget.isAdded()) {
                f.mResultTarget.onFragmentResult(f.mRequestCode, f.mResultCode, f.mResultData);
            }
            f.mResultTarget = null;
        }
    }

    static List<SupportFragment> stack(FragmentManager fm, int containerId) {
        List<SupportFragment> s = new ArrayList<>();
        for (Fragment f : fm.getFragments()) {
            if (f instanceof SupportFragment && f.getId() == containerId && !f.isRemoving()) s.add((SupportFragment) f);
        }
        return s;
    }

    /** The top of the activity's stack: the last SupportFragment added to a container. */
    static SupportFragment top(FragmentManager fm) {
        SupportFragment top = null;
        for (Fragment f : fm.getFragments()) {
            if (f instanceof SupportFragment && f.getId() != 0 && !f.isRemoving()) top = (SupportFragment) f;
        }
        return top;
    }

    static void load(FragmentManager fm, int containerId, int showPosition, ISupportFragment... fragments) {
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            Fragment f = (Fragment) fragments[i];
            ft.add(containerId, f, f.getClass().getName());
            if (i != showPosition) ft.hide(f);
        }
        commit(fm, ft);
    }

    @SuppressWarnings("unchecked")
    private static <T extends ISupportFragment> T find(FragmentManager fm, Class<T> fragmentClass) {
        List<Fragment> all = fm.getFragments();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).getClass() == fragmentClass) return (T) all.get(i);
        }
        return null;
    }

    private static void commit(FragmentManager fm, FragmentTransaction ft) {
        ft.commitAllowingStateLoss();
        try {
            fm.executePendingTransactions();
        } catch (IllegalStateException e) {
            // The manager is mid-transaction (a change made from a lifecycle call); it runs this
            // one as soon as the current one ends.
        }
    }
}

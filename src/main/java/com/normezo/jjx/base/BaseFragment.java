/*
 * Builds a screen shell around a subclass's own layout and connects it to a presenter.
 * onCreateView inflates the shared frame and nests the subclass layout in its content area. It
 * then binds views, creates the presenter with GenericUtils, attaches it and calls initView.
 * initData waits for the lazy-init callback. The BaseView methods turn presenter requests into a
 * toast, one reusable loading dialog or a StateLayout state. Teardown runs in two steps:
 * onDestroyView hides the dialog and detaches the presenter, and the views are unbound later in
 * onDetach.
 */
package com.normezo.jjx.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.normezo.jjx.R;
import com.normezo.jjx.util.GenericUtils;
import com.normezo.jjx.util.ToastUtils;
import com.normezo.jjx.widget.LoadingDialog;
import com.normezo.jjx.widget.StateLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import me.yokeyword.fragmentation.SupportFragment;

/**
 * A screen: a title bar over the subclass's layout, which sits in a StateLayout for the empty, error and
 * no-network states. The presenter is the first type argument, made here; null where a subclass names none.
 */
public abstract class BaseFragment<P extends BasePresenter> extends SupportFragment implements BaseView {
    protected P mPresenter;
    protected RelativeLayout mRlTitle;
    protected View mViewTitle;
    protected TextView mTvTitle;
    protected StateLayout mStateLayout;
    private Unbinder mUnbinder;
    private LoadingDialog mLoadingDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_base, container, false);
        mRlTitle = root.findViewById(R.id.rl_base_title);
        mViewTitle = root.findViewById(R.id.view_base_title);
        mTvTitle = root.findViewById(R.id.tv_base_title);
        mStateLayout = root.findViewById(R.id.state_layout);
        View back = root.findViewById(R.id.iv_base_back);
        // GONE rather than INVISIBLE, so a screen without a back arrow gives the title bar its
        // space back.
        back.setVisibility(isNeedBack() ? View.VISIBLE : View.GONE);
        // The arrow acts like the system back key on the host activity, so the fragment stack
        // handles it.
        back.setOnClickListener(v -> _mActivity.onBackPressed());
        FrameLayout content = root.findViewById(R.id.fl_base_content);
        // attachToRoot is true, so the subclass views end up inside root. That lets the
        // ButterKnife bind on root, on the next line, reach them as well.
        inflater.inflate(getLayoutId(), content, true);
        mUnbinder = ButterKnife.bind(this, root);
        // The presenter is created after binding and before initView, so initView can use both the
        // bound views and mPresenter. It can still be null, hence the check.
        mPresenter = GenericUtils.createGenericInstance(this, 0);
        if (mPresenter != null) mPresenter.attachView(this);
        initView(savedInstanceState);
        return root;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // initData comes from the lazy-init callback, which runs after onCreateView, so it can
        // rely on the views and presenter set up there.
        initData();
    }

    /**
     * Subclasses that need the saved state override this overload. The default drops the bundle
     * and calls the no-argument initView.
     */
    protected void initView(Bundle savedInstanceState) {
        initView();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    protected boolean isSwipeBack() {
        return true;
    }

    protected boolean isNeedBack() {
        return true;
    }

    @Override
    public void showTips(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void showProgress() {
        // The dialog is built on the first call and kept, so later calls only show the same
        // instance again.
        if (mLoadingDialog == null) mLoadingDialog = new LoadingDialog.Builder(_mActivity).withMessage("加载中...").build();
        mLoadingDialog.show();
    }

    @Override
    public void hideProgress() {
        // Does nothing if the dialog was never built or is already closed, so onDestroyView can
        // call it without checks.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) mLoadingDialog.dismiss();
    }

    @Override
    public void showEmpty() {
        mStateLayout.showEmpty();
    }

    @Override
    public void showError() {
        mStateLayout.showError();
    }

    @Override
    public void showNoNetwork() {
        mStateLayout.showNoNetwork();
    }

    @Override
    public void hideStateLayout() {
        mStateLayout.showContent();
    }

    @Override
    public void onDestroyView() {
        // The dialog is closed before the views go away. detachView then clears the presenter's
        // RxManager, ending the subscriptions made for this screen.
        hideProgress();
        if (mPresenter != null) mPresenter.detachView();
        super.onDestroyView();
    }

    /** Views stay bound until then: screens with a map hand it onDestroy after this fragment's. */
    @Override
    public void onDetach() {
        if (mUnbinder != null) mUnbinder.unbind();
        super.onDetach();
    }
}

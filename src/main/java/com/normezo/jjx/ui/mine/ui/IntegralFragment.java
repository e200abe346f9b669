/*
 * Screen showing three figures from an IntegralBean, with links to the detail, exchange and award
 * screens. Loading waits until the enter animation ends; at that point the presenter gets its
 * context, loads and calls back into showIntegral. The fragment also listens on the
 * activity-scoped event bus from initView until onDestroy, so a RefreshIntegralEvent posted in the
 * same activity reloads the figures.
 */
package com.normezo.jjx.ui.mine.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.normezo.jjx.R;
import com.normezo.jjx.base.BaseFragment;
import com.normezo.jjx.ui.mine.bean.IntegralBean;
import com.normezo.jjx.ui.mine.presenter.IntegralCensusPresenter;
import com.normezo.jjx.ui.mine.support.RefreshIntegralEvent;
import com.normezo.jjx.ui.mine.wallet.IntegralContract;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IntegralFragment extends BaseFragment<IntegralCensusPresenter> implements IntegralContract.IntegralView {

    @BindView(R.id.iv_child_back)
    ImageView mIvChildBack;
    @BindView(R.id.tv_all_integral)
    TextView mTvAllIntegral;
    @BindView(R.id.tv_use_integral)
    TextView mTvUseIntegral;
    @BindView(R.id.tv_can_integral)
    TextView mTvCanIntegral;
    @BindView(R.id.ll_use_integral_detail)
    LinearLayout mLlUseIntegralDetail;
    @BindView(R.id.ll_apply)
    LinearLayout mLlApply;
    @BindView(R.id.ll_award)
    LinearLayout mLlAward;

    public static IntegralFragment newInstance() {
        return new IntegralFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_integral;
    }

    @Override
    protected void initView() {
        // Registration here is paired with the unregister in onDestroy; the fragment stays
        // subscribed for that whole span.
        EventBusActivityScope.getDefault(_mActivity).register(this);
        mRlTitle.setVisibility(View.GONE);
        mViewTitle.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {

    }

    /**
     * Delivered on the main thread, so the reload starts there whichever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshIntegral(RefreshIntegralEvent event) {
        mPresenter.loadIntegral();
    }

    /**
     * The first load waits for the enter animation to end. setContext must come before
     * loadIntegral.
     */
    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        mPresenter.setContext(_mActivity);
        mPresenter.loadIntegral();
    }

    @OnClick({R.id.iv_child_back, R.id.ll_use_integral_detail, R.id.ll_apply, R.id.ll_award})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_child_back:
                pop();
                break;
            case R.id.ll_use_integral_detail:
                start(UseIntegralDetailFragment.newInstance());
                break;
            case R.id.ll_apply:
                // Passes the text currently shown for the available value; before showIntegral has
                // run, that is the layout's initial text.
                start(ApplyIntegralExchangeFragment.newInstance(mTvCanIntegral.getText().toString()));
                break;
            case R.id.ll_award:
                start(IntegralAwardFragment.newInstance());
                break;
        }
    }

    @Override
    public void showIntegral(IntegralBean integralBean) {
        // A null bean leaves the previously shown values in place.
        if (integralBean != null) {
            mTvAllIntegral.setText(integralBean.getUser_total_integral());
            mTvUseIntegral.setText(integralBean.getUser_exchange_integral());
            mTvCanIntegral.setText(integralBean.getUser_integral());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusActivityScope.getDefault(_mActivity).unregister(this);
    }
}

/*
 * Shows the wallet balance fetched by WithdrawInfoPresenter and routes taps to the record, bank
 * card, withdraw and integral pages. The info is loaded after the enter animation, and again
 * whenever a RefreshWalletEvent is posted on the activity-scoped event bus. showWithdrawInfo keeps
 * the bean so that the withdraw tap can choose its target. While visible, the page sets a
 * translucent dark status bar, and it restores a white light one when hidden.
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
import com.normezo.jjx.util.ResourceUtils;
import com.normezo.jjx.base.BaseFragment;
import com.normezo.jjx.ui.mine.bean.RefreshWalletEvent;
import com.normezo.jjx.ui.mine.bean.WithdrawInfoBean;
import com.normezo.jjx.ui.mine.presenter.WithdrawInfoPresenter;
import com.normezo.jjx.ui.mine.wallet.WithdrawInfoContract;
import com.jaeger.library.StatusBarUtil;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc 我的钱包页面
 */
public class WalletFragment extends BaseFragment<WithdrawInfoPresenter>
        implements WithdrawInfoContract.WithdrawInfoView {

    @BindView(R.id.iv_child_back)
    ImageView mIvChildBack;
    @BindView(R.id.tv_detail)
    TextView mTvDetail;
    @BindView(R.id.tv_room_plus_money)
    TextView mTvRoomPlusMoney;
    @BindView(R.id.ll_withdraw)
    LinearLayout mLlWithdraw;
    @BindView(R.id.ll_bankcard)
    LinearLayout mLlBankcard;

    /**
     * Null until the first load returns, and the withdraw tap is ignored until then.
     */
    private WithdrawInfoBean withdrawInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wallet;
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy, which ties the subscription to the
        // fragment's whole lifetime rather than to its visibility.
        EventBusActivityScope.getDefault(_mActivity).register(this);
        mRlTitle.setVisibility(View.GONE);
        mViewTitle.setVisibility(View.GONE);
    }

    /**
     * Runs on the main thread, so the presenter is called from there whatever thread posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshWallet(RefreshWalletEvent event) {
        mPresenter.loadWithdrawInfo();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        // The context is set before the first load call.
        mPresenter.setContext(_mActivity);
        mPresenter.loadWithdrawInfo();
    }

    @OnClick({R.id.iv_child_back, R.id.tv_detail, R.id.ll_bankcard, R.id.ll_withdraw, R.id.ll_integral})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_child_back:
                pop();
                break;
            case R.id.tv_detail:
                start(WalletRecordFragment.newInstance());
                break;
            case R.id.ll_withdraw:
                if (withdrawInfo == null) {
                    break;
                }
                // Without any bank card, the user is sent to add one first; with at least one
                // card, the withdraw page opens.
                start(withdrawInfo.getCard_list().isEmpty() ?
                        BankCardFragment.newInstance() : WithdrawFragment.newInstance());
                break;
            case R.id.ll_bankcard:
                start(BankCardFragment.newInstance());
                break;
            case R.id.ll_integral:
                start(IntegralFragment.newInstance());
                break;
        }
    }

    public static WalletFragment newInstance() {
        return new WalletFragment();
    }

    @Override
    public void showWithdrawInfo(WithdrawInfoBean withdrawInfoBean) {
        this.withdrawInfo = withdrawInfoBean;
        mTvRoomPlusMoney.setText(withdrawInfoBean.getRoom_plus_money());
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // 155 is passed as the status bar alpha.
        StatusBarUtil.setTranslucent(_mActivity, 155);
        StatusBarUtil.setDarkMode(_mActivity);
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // Undoes the translucent dark status bar when another page covers this one.
        StatusBarUtil.setColor(_mActivity, ResourceUtils.getColor(R.color.white));
        StatusBarUtil.setLightMode(_mActivity);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusActivityScope.getDefault(_mActivity).unregister(this);
    }
}

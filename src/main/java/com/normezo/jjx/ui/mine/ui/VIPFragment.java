/*
 * Shows the membership screen: either the member panel (mLlVip) or the purchase panel (mClNoVip),
 * chosen from UserManager.getVipStatus(), plus a two-column grid of payment QR entries. initView
 * picks the panel and initData builds the grid and adapter. onEnterAnimationEnd asks the presenter
 * for payment info, which returns through showVipPayment to fill the texts and grid. Clicks on
 * back, renew and voucher are routed to onViewClicked.
 */
package com.normezo.jjx.ui.mine.ui;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.normezo.jjx.R;
import com.normezo.jjx.base.BaseFragment;
import com.normezo.jjx.decoration.GridSpacingItemDecoration;
import com.normezo.jjx.user.UserManager;
import com.normezo.jjx.ui.mine.adapter.VipPaymentAdapter;
import com.normezo.jjx.ui.mine.bean.VIPPaymentBean;
import com.normezo.jjx.ui.mine.wallet.VipPaymentContract;
import com.normezo.jjx.ui.mine.presenter.VipPaymentPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述: VIP
 */
public class VIPFragment extends BaseFragment<VipPaymentPresenter> implements
        VipPaymentContract.VipPaymentView {

    @BindView(R.id.iv_child_back)
    ImageView         mIvChildBack;
    @BindView(R.id.tv_voucher)
    TextView          mTvVoucher;
    @BindView(R.id.rv_content)
    RecyclerView      mRvContent;
    @BindView(R.id.tv_desc3)
    TextView          mTvDesc3;
    @BindView(R.id.tv_desc5)
    TextView          mTvDesc5;
    @BindView(R.id.tv_desc6)
    TextView          mTvDesc6;
    @BindView(R.id.tv_desc7)
    TextView          mTvDesc7;
    @BindView(R.id.cl_no_vip)
    ConstraintLayout  mClNoVip;
    @BindView(R.id.tv_vip_time)
    TextView          mTvVipTime;
    @BindView(R.id.ll_vip)
    LinearLayout      mLlVip;
    @BindView(R.id.tv_renew)
    TextView          mTvRenew;

    /**
     * Starts as the empty list given to the adapter and is replaced by the bean's list in
     * showVipPayment.
     */
    private List<VIPPaymentBean.QrListBean> qrList;
    private VipPaymentAdapter paymentAdapter;
    private int vipStatus;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_vip;
    }

    @Override
    protected void initView() {
        mRlTitle.setVisibility(View.GONE);
        mViewTitle.setVisibility(View.GONE);
        mPresenter.setContext(_mActivity);
        // Only status 1 shows the member panel; any other value, including 0 or an unknown code,
        // shows the purchase panel.
        vipStatus = UserManager.getVipStatus();
        if (1 == vipStatus) {
            mClNoVip.setVisibility(View.GONE);
            mLlVip.setVisibility(View.VISIBLE);
        }else {
            mLlVip.setVisibility(View.GONE);
            mClNoVip.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {
        qrList = new ArrayList<>();
        // The item decoration below gets the same 2 as this span count.
        mRvContent.setLayoutManager(new GridLayoutManager(_mActivity,2, RecyclerView
                .VERTICAL,false));
        paymentAdapter = new VipPaymentAdapter(R.layout.adapter_vip_payment,qrList, _mActivity);
        mRvContent.addItemDecoration(new GridSpacingItemDecoration(2, 30, true));
        //绑定recycle
        mRvContent.setAdapter(paymentAdapter);
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        // The result comes back through showVipPayment, which uses paymentAdapter built in
        // initData.
        mPresenter.loadVipPayment();
    }

    @OnClick({R.id.iv_child_back, R.id.tv_renew, R.id.tv_voucher})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_child_back:
                pop();
                break;
            case R.id.tv_renew:
                // Renew swaps to the purchase panel in place rather than opening another screen.
                mLlVip.setVisibility(View.GONE);
                mClNoVip.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_voucher:
                start(VoucherFragment.newInstance());
                break;
        }
    }

    public static VIPFragment newInstance() {
        return new VIPFragment();
    }

    @Override
    public void showVipPayment(VIPPaymentBean vipPaymentBean){
        mTvVipTime.setText(vipPaymentBean.getVipendtime());
        mTvDesc3.setText("2.通过微信或者支付宝转账");
        mTvDesc5.setText("4.会员有效期："+vipPaymentBean.getThe_term());
        String silverCardText = "";
        // Each entry gets a trailing newline: entries A and B give A, newline, B, newline, and an
        // empty list gives empty text.
        for (String s : vipPaymentBean.getSilver_card()){
            silverCardText = silverCardText+s+"\n";
        }
        String goldCardText = "";
        for (String s : vipPaymentBean.getGold_card()) {
            goldCardText = goldCardText + s + "\n";
        }
        mTvDesc6.setText(silverCardText);
        mTvDesc7.setText(goldCardText);
        // setNewData hands the bean's list to the adapter, replacing the empty list from initData.
        qrList = vipPaymentBean.getQr_list();
        paymentAdapter.setNewData(qrList);
    }
}

/*
 * Shows the payment summary for one task and lets the user pick one of two payment methods. The
 * task id arrives in the fragment arguments. Once the enter animation ends, the presenter gets the
 * context and is asked for the pay info, and showPayInfo fills the address, title and price from
 * the answer.
 */
package com.normezo.jjx.ui.publish.ui;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxCompoundButton;
import com.normezo.jjx.R;
import com.normezo.jjx.base.BaseFragment;
import com.normezo.jjx.ui.publish.bean.TaskPayInfoBean;
import com.normezo.jjx.ui.publish.contract.PayInfoContract;
import com.normezo.jjx.ui.publish.presenter.TaskPayInfoPresenter;

import java.util.concurrent.TimeUnit;

public class SelectPayFragment extends BaseFragment<TaskPayInfoPresenter> implements PayInfoContract.PayInfoView {
    /**
     * Stores taskId in the arguments so that initView can read it back; a missing value reads as
     * 0.
     */
    public static SelectPayFragment newInstance(int taskId) {
        SelectPayFragment fragment = new SelectPayFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("taskId", taskId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select_pay;
    }

    private int taskId;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_task_name)
    TextView mTvTaskName;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.cb_wx)
    CheckBox mCbWx;
    @BindView(R.id.cb_alipay)
    CheckBox mCbAlipay;
    @BindView(R.id.tv_pay)
    TextView mTvPay;

    @Override
    protected void initView() {
        mTvTitle.setText("提交任务");
        this.taskId = getArguments().getInt("taskId", 0);
        // The two boxes act as a radio pair: checking one unchecks the other. The uncheck fires
        // the other stream with false, which does nothing, so the two listeners never loop.
        RxCompoundButton.checkedChanges(mCbWx).subscribe(b -> {
            if (b) {
                if (mCbAlipay.isChecked()) {
                    mCbAlipay.setChecked(false);
                }
            }
        });
        RxCompoundButton.checkedChanges(mCbAlipay).subscribe(b -> {
            if (b) {
                if (mCbWx.isChecked()) {
                    mCbWx.setChecked(false);
                }
            }
        });

        // throttleFirst passes the first tap and drops any further taps in the next 2 seconds. If
        // neither box is checked, a tip asks for a payment method.
        RxView.clicks(mTvPay).throttleFirst(2L, TimeUnit.SECONDS).subscribe(o -> {
            if (!mCbWx.isChecked() && !mCbAlipay.isChecked()) {
                showTips("请选择支付方式");
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * The request starts after the enter animation, with the context set before loadPayInfo is
     * called.
     */
    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        mPresenter.setContext(_mActivity);
        mPresenter.loadPayInfo(taskId);
    }


    @Override
    public void showPayInfo(TaskPayInfoBean payInfo) {
        mTvAddress.setText("你要装修的房子：" + "\n\n" + payInfo.getTask_addr());
        mTvTaskName.setText(payInfo.getTask_title());
        // The same task_money fills both the price line and the pay button.
        mTvPrice.setText("￥ " + payInfo.getTask_money());
        mTvPay.setText("立即支付：￥ " + payInfo.getTask_money());
    }
}

/*
 * Shows the points the user may cash out, passed in as a string, lets them type an amount or fill
 * in the whole balance, and enables the apply button only for amounts from 1000 up to that
 * balance. Applying sends the typed text to the presenter; onExchangeApplied posts a refresh event
 * on the activity-scoped bus and pops.
 */
package com.normezo.jjx.ui.mine.ui;


import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.normezo.jjx.R;
import com.normezo.jjx.base.BaseFragment;
import com.normezo.jjx.ui.mine.presenter.ExchangePresenter;
import com.normezo.jjx.ui.mine.support.RefreshIntegralEvent;
import com.normezo.jjx.ui.mine.wallet.NicknameContract;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

public class ApplyIntegralExchangeFragment extends BaseFragment<ExchangePresenter> implements NicknameContract.NicknameView {
    @BindView(R.id.et_integral)
    EditText mEtIntegral;
    @BindView(R.id.tv_can_integral)
    TextView mTvCanIntegral;
    @BindView(R.id.tv_allin)
    TextView mTvAllin;
    @BindView(R.id.btn_apply)
    Button mBtnApply;
    /**
     * Balance as passed in; parsed as a double on each text change to give the upper bound.
     */
    private String canIntegral;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_apply_integral_exchange;
    }

    @Override
    protected void initView() {
        mTvTitle.setText("申请兑现");
        // Falls back to "0" when no balance was passed, which keeps the button disabled for every
        // amount.
        canIntegral = getArguments().getString("canIntegral", "0");
        mTvCanIntegral.setText("可兑现积分：" + canIntegral + "，");


        mPresenter.setContext(_mActivity);
    }


    @Override
    protected void initData() {

        // textChanges also emits the current text on subscribe, so the button state is set at
        // once: disabled while the field is empty.
        RxTextView.textChanges(mEtIntegral)
                .subscribe(text -> {
                    String integral = mEtIntegral.getText().toString();
                    if (TextUtils.isEmpty(integral)) {
                        mBtnApply.setEnabled(false);
                    } else if (Double.valueOf(integral) >= 1000) {
                        mBtnApply.setEnabled(Double.valueOf(integral) <= Double.valueOf(canIntegral));
                    } else {
                        mBtnApply.setEnabled(false);
                    }
                });
    }

    @Override
    public void onExchangeApplied() {
        EventBusActivityScope.getDefault(_mActivity).post(new RefreshIntegralEvent());
        pop();
    }

    public static ApplyIntegralExchangeFragment newInstance(String canIntegral) {
        ApplyIntegralExchangeFragment applyIntegralExchangeFragment = new ApplyIntegralExchangeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("canIntegral", canIntegral);
        applyIntegralExchangeFragment.setArguments(bundle);
        return applyIntegralExchangeFragment;
    }

    @OnClick({R.id.tv_allin, R.id.btn_apply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_apply:
                // Sends the raw field text; the button's enabled state is the only range check.
                mPresenter.applyExchange(mEtIntegral.getText().toString());
                break;
            case R.id.tv_allin:
                // Setting the text fires the subscription above, so the button is enabled only if
                // the whole balance is at least 1000.
                mEtIntegral.setText(canIntegral);
                break;
        }
    }
}

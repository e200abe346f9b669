/*
 * Withdrawal form. After the enter animation, the presenter fetches withdraw info, and
 * showWithdrawResult stores it, preselects the first card and shows its bank and the available
 * balance. Every change to the amount text re-checks the withdraw button: it is enabled only for a
 * number of at least 100 that does not exceed the balance. The bank row lets the user pick another
 * card, the all-in text fills in the balance, and the withdraw button hands the raw amount text
 * and the selected card id to the presenter. When the presenter reports onWithdrawDone, a wallet
 * refresh event is posted and the success page replaces this one.
 */
package com.normezo.jjx.ui.mine.ui;


import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.normezo.jjx.R;
import com.normezo.jjx.base.BaseFragment;
import com.normezo.jjx.ui.mine.bean.RefreshWalletEvent;
import com.normezo.jjx.ui.mine.bean.WithdrawInfoBean;
import com.normezo.jjx.ui.mine.presenter.WithdrawPresenter;
import com.normezo.jjx.ui.mine.wallet.WithdrawSubmitContract;
import com.normezo.jjx.util.GlideUtils;
import com.normezo.jjx.widget.WithdrawBankDialog;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

/**
 * 提现
 **/

public class WithdrawFragment extends BaseFragment<WithdrawPresenter> implements WithdrawSubmitContract.WithdrawSubmitView {

    @BindView(R.id.iv_child_back)
    ImageView mIvChildBack;
    @BindView(R.id.tv_record)
    TextView mTvRecord;
    @BindView(R.id.iv_bank_logo)
    ImageView mIvBankLogo;
    @BindView(R.id.tv_bank_info)
    TextView mTvBankInfo;
    @BindView(R.id.ll_bankcard)
    LinearLayout mLlBankcard;
    @BindView(R.id.et_money)
    EditText mEtMoney;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.tv_allin)
    TextView mTvAllin;
    @BindView(R.id.btn_withdraw)
    Button mBtnWithdraw;

    /**
     * Null until showWithdrawResult runs; the bank-row and all-in clicks do nothing while it is
     * null.
     */
    private WithdrawInfoBean withdrawInfo;
    /**
     * Stays 0 until withdraw info arrives; after that it holds the preselected or last picked
     * card.
     */
    private int selectedCardId;//选中的银行卡id
    /**
     * Rebuilt on every tap of the bank row, so it always shows the current card list.
     */
    private WithdrawBankDialog bankDialog;

    @Override
    protected void initView() {
        mRlTitle.setVisibility(View.GONE);
        mViewTitle.setVisibility(View.GONE);

        // 金额不少于100且不超过余额时才可提现
        RxTextView.textChanges(mEtMoney)
                .subscribe(cs -> {
                    // Reads the field directly; cs carries the same text.
                    String s = mEtMoney.getText().toString();
                    // For example, "" or "abc" disables the button here before any parse happens.
                    if (TextUtils.isEmpty(s) || !isNumber(s)) {
                        mBtnWithdraw.setEnabled(false);
                    } else if (Double.valueOf(s) >= 100) {
                        // If info has not arrived or the balance is empty, the button keeps
                        // whatever state it already had.
                        if (withdrawInfo != null && !TextUtils.isEmpty(withdrawInfo.getBalance_money())) {
                            // For example, amount "150" with balance "120.5" gives 150 <= 120.5,
                            // which is false, so the button is disabled; "100" would be enabled.
                            mBtnWithdraw.setEnabled(Double.valueOf(s) <= Double.valueOf(withdrawInfo.getBalance_money()));
                        }
                    } else {
                        mBtnWithdraw.setEnabled(false);
                    }
                });

    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        // The presenter needs the activity before it fetches; fetching waits until the enter
        // animation has finished.
        mPresenter.setContext(_mActivity);
        mPresenter.fetchWithdrawInfo();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void showWithdrawResult(WithdrawInfoBean withdrawInfo) {
        this.withdrawInfo = withdrawInfo;

        // Preselects the first card, so the card list is expected to hold at least one entry.
        WithdrawInfoBean.CardListBean bean = this.withdrawInfo.getCard_list().get(0);
        selectedCardId = bean.getCard_id();// 选中的银行卡id
        GlideUtils.displayUrlCircle(bean.getBank_logo(), mIvBankLogo);
        mTvBankInfo.setText(bean.getBank_name() + "(" + bean.getCard_number() + ")");
        mTvMoney.setText("可用余额￥ " + this.withdrawInfo.getBalance_money() + "，");
    }

    @Override
    public void onWithdrawDone() {
        // Posted before navigating, so wallet screens in this activity reload their balance.
        EventBusActivityScope.getDefault(_mActivity).post(new RefreshWalletEvent());
        // Replaces this form with the success page, so going back does not return to the submitted
        // form.
        startWithPop(WithdrawSuccFragment.newInstance());
    }

    public static WithdrawFragment newInstance() {
        return new WithdrawFragment();
    }

    /**
     * Any string Double.valueOf accepts counts as a number here, including forms such as "1e3",
     * which gives 1000.
     */
    private static boolean isNumber(String s) {
        try {
            Double.valueOf(s);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_withdraw;
    }

    @OnClick({R.id.iv_child_back, R.id.tv_record, R.id.ll_bankcard, R.id.tv_allin, R.id.btn_withdraw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_child_back:
                pop();
                break;
            case R.id.tv_record:
                start(WithdrawRecordFragment.newInstance());
                break;
            case R.id.ll_bankcard:
                if (withdrawInfo == null) break;
                bankDialog = WithdrawBankDialog.builder(_mActivity)
                        .setGravity(Gravity.BOTTOM)
                        .setAnimStyle(R.style.BottomInDialogAnim)
                        .build()
                        .setCardList(withdrawInfo.getCard_list())
                        .setItemClickListener((adapter, v, i) -> {
                            bankDialog.dismiss();
                            // The dialog received this same card list, so i indexes it directly.
                            WithdrawInfoBean.CardListBean bean = withdrawInfo.getCard_list().get(i);
                            selectedCardId = bean.getCard_id();// 选中的银行卡id
                            GlideUtils.displayUrlCircle(bean.getBank_logo(), mIvBankLogo);
                            mTvBankInfo.setText(bean.getBank_name() + "(" + bean.getCard_number() + ")");
                        });
                bankDialog.show();
                break;
            case R.id.tv_allin:
                if (withdrawInfo == null) break;
                // Setting the text fires the text-change subscriber, which re-evaluates the button
                // against the balance.
                mEtMoney.setText(withdrawInfo.getBalance_money());
                break;
            case R.id.btn_withdraw:
                // Sends the unparsed text; the button is only enabled when that text passed the
                // checks in initView.
                mPresenter.submitWithdraw(mEtMoney.getText().toString(), selectedCardId);
                break;
            default:

                break;
        }
    }
}

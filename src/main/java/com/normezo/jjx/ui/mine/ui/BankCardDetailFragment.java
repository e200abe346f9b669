/*
 * Shows one bound bank card passed in the arguments: a background chosen by card type, the bank
 * logo through GlideUtils.displayUrlCircle, and the bank name and card number. Tapping unbind
 * opens a confirmation dialog whose confirm action asks the presenter to unbind the card by its
 * id; on success onCardUnbound posts refresh events and pops.
 */
package com.normezo.jjx.ui.mine.ui;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.normezo.jjx.R;
import com.normezo.jjx.base.BaseFragment;
import com.normezo.jjx.ui.mine.bean.BankCardBean;
import com.normezo.jjx.ui.mine.bean.RefreshWalletEvent;
import com.normezo.jjx.ui.mine.presenter.BankCardUnbindPresenter;
import com.normezo.jjx.ui.mine.support.RefreshBankCardEvent;
import com.normezo.jjx.ui.mine.wallet.RoomCloseContract;
import com.normezo.jjx.util.GlideUtils;
import com.normezo.jjx.widget.TipsDialog;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

public class BankCardDetailFragment extends BaseFragment<BankCardUnbindPresenter> implements RoomCloseContract.RoomCloseView {
    @BindView(R.id.iv_logo)
    ImageView mIvLogo;
    @BindView(R.id.tv_bank_name)
    TextView mTvBankName;
    @BindView(R.id.tv_bank_number)
    TextView mTvBankNumber;
    @BindView(R.id.tv_bank_type)
    TextView mTvBankType;
    @BindView(R.id.tv_unbind)
    TextView mTvUnbind;
    @BindView(R.id.cl_bankcard)
    ConstraintLayout mClBankCard;

    /**
     * Built on the first unbind tap and reused afterwards; the button lambdas dismiss it through
     * this field, which is set by the time it is shown.
     */
    private TipsDialog tipsDialog;
    private BankCardBean bankCard;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bankcard_detail;
    }

    @Override
    protected void initView() {
        mTvTitle.setText("银行卡");
    }

    @Override
    protected void initData() {
        // The card comes from newInstance under "data"; it is read here in initData rather than
        // initView.
        bankCard = getArguments().getParcelable("data");
        // Card types 1 to 4 each pick their own drawable; any other value leaves the layout's own
        // background.
        switch (bankCard.getCard_type()){
            case 1:
                mClBankCard.setBackgroundResource(R.drawable.bankcard_zsbg);
                break;
            case 2:
                mClBankCard.setBackgroundResource(R.drawable.bankcard_jsbg);
                break;
            case 3:
                mClBankCard.setBackgroundResource(R.drawable.bankcard_gsbg);
                break;
            case 4:
                mClBankCard.setBackgroundResource(R.drawable.bankcard_nybg);
                break;
        }

        GlideUtils.displayUrlCircle(bankCard.getBank_logo(),mIvLogo);
        mTvBankName.setText(bankCard.getBank_name());
        mTvBankNumber.setText(bankCard.getCard_number());

        // The presenter gets its context here, before any unbind request can be made.
        mPresenter.setContext(_mActivity);
    }

    /**
     * The bean travels in the arguments under "data", the key initData reads.
     */
    public static BankCardDetailFragment newInstance(BankCardBean bankCard) {
        BankCardDetailFragment bankCardDetailFragment = new BankCardDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data",bankCard);
        bankCardDetailFragment.setArguments(bundle);
        return bankCardDetailFragment;
    }

    @OnClick(R.id.tv_unbind)
    public void onViewClicked() {
        // The dialog is built once and kept; cancelable(true) is passed to the builder.
        if (tipsDialog == null) {
            tipsDialog = TipsDialog.builder(_mActivity)
                    .cancelable(true)
                    .hideRightButton()
                    .setContent("确定解除绑定吗?")
                    .setLeftText("取消")
                    .setRightText("确定")
                    .setLeftClickListener(view -> tipsDialog.dismiss())
                    .setRightClickListener(view -> {
                        tipsDialog.dismiss();
                        // The unbind request uses the card id; success comes back through
                        // onCardUnbound.
                        mPresenter.unbindBankCard(bankCard.getCard_id());
                    });
        }
        // Later taps show the same dialog without rebuilding it.
        tipsDialog.show();
    }

    /**
     * After a successful unbind, builds RefreshBankCardEvent and RefreshWalletEvent for the
     * activity scope, then pops back.
     */
    @Override
    public void onCardUnbound() {
        EventBusActivityScope.getDefault(_mActivity).post(new RefreshBankCardEvent());
        EventBusActivityScope.getDefault(_mActivity).post(new RefreshWalletEvent());
        pop();
    }
}

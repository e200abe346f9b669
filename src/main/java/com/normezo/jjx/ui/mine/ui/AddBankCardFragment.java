/*
 * Form for binding a bank card: the user picks a card type from a bottom dialog, types the card
 * number and the holder name, then saves. The presenter loads the bank list once the enter
 * animation ends and hands it to showBankList. The save button is enabled only while all three
 * fields pass the checks in initView. On save, the presenter receives the name, the number and the
 * chosen bank's card_type as a string. When it reports onRequestDone, the fragment posts refresh
 * events on the activity-scoped bus and pops itself.
 */
package com.normezo.jjx.ui.mine.ui;

import io.reactivex.Observable;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.normezo.jjx.R;
import com.normezo.jjx.base.BaseFragment;
import com.normezo.jjx.ui.mine.bean.BankBean;
import com.normezo.jjx.ui.mine.bean.RefreshWalletEvent;
import com.normezo.jjx.ui.mine.presenter.BindBankCardPresenter;
import com.normezo.jjx.ui.mine.support.RefreshBankCardEvent;
import com.normezo.jjx.ui.mine.wallet.BankContract;
import com.normezo.jjx.widget.AddBankDialog;

import java.util.List;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

public class AddBankCardFragment extends BaseFragment<BindBankCardPresenter> implements BankContract.BankView {
    @BindView(R.id.tv_card_type)
    TextView mTvCardType;
    @BindView(R.id.ll_card_type)
    LinearLayout mLlCardType;
    @BindView(R.id.et_card_number)
    EditText mEtCardNumber;
    @BindView(R.id.et_card_name)
    EditText mEtCardName;
    @BindView(R.id.btn_save)
    Button mBtnSave;
    /**
     * Set by showBankList. Both the dialog items and the save action index into it with
     * selectedIndex.
     */
    private List<BankBean> bankList;
    /**
     * Starts at 0 and changes only when a dialog item is clicked.
     */
    private int selectedIndex;
    /**
     * Built on the first tap on the card type row and reused for later taps.
     */
    private AddBankDialog bankDialog;


    public static AddBankCardFragment newInstance() {

        return new AddBankCardFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_bankcard;
    }

    @Override
    protected void initView() {
        mTvTitle.setText("添加银行卡");
        // textChanges emits the current text on subscribe, so combineLatest gives a value at once
        // and then again after every change. For example, a chosen type, a 15-digit number and a
        // name give false, and typing a 16th digit flips it to true.
        Observable.combineLatest(RxTextView.textChanges(mTvCardType),
                RxTextView.textChanges(mEtCardNumber),
                RxTextView.textChanges(mEtCardName),
                (type, number, name) -> !TextUtils.isEmpty(type) && !TextUtils.isEmpty(number) &&
                        number.length() >= 16 && !TextUtils.isEmpty(name))
                .subscribe(aBoolean -> mBtnSave.setEnabled(aBoolean));

    }

    @Override
    protected void initData() {
        // Passes the activity to the presenter before any request, since its observers are built
        // from that context.
        mPresenter.setContext(_mActivity);

    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        // The bank list request starts only after the enter animation has finished.
        mPresenter.loadBanks();
    }

    @Override
    public void showBankList(List<BankBean> bankList) {
        this.bankList = bankList;
        if (bankDialog != null) {
            bankDialog.setBankList(bankList);
        }
    }

    @Override
    public void onRequestDone() {
        // Both events go to the activity-scoped bus before pop(), so screens in the same activity
        // can refresh the card list and the wallet.
        EventBusActivityScope.getDefault(_mActivity).post(new RefreshBankCardEvent());
        EventBusActivityScope.getDefault(_mActivity).post(new RefreshWalletEvent());
        pop();
    }

    @OnClick({R.id.btn_save, R.id.ll_card_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                // The arguments are name, then number, then type. The card_type is turned into a
                // string by appending an empty string.
                mPresenter.bindBankCard(mEtCardName.getText().toString(),
                        mEtCardNumber.getText().toString(),
                        bankList.get(selectedIndex).getCard_type() + "");
                break;
            case R.id.ll_card_type:
                // The dialog is built once and reused. A bankList that arrives later is passed to
                // it by showBankList.
                if (bankDialog == null) {

                    bankDialog = AddBankDialog.builder(_mActivity)
                            .setGravity(Gravity.BOTTOM)
                            .setAnimStyle(R.style.BottomInDialogAnim)
                            .build()
                            .setBankList(bankList)
                            .setItemClickListener((adapter, view1, position) -> {
                                bankDialog.dismiss();
                                // The lambda reads the bankList and selectedIndex fields when the
                                // item is clicked, not when the dialog is built, so it sees the
                                // latest list.
                                selectedIndex = position;
                                mTvCardType.setText(bankList.get(position).getBank_name());
                            });
                }

                bankDialog.show();
                break;
        }
    }
}

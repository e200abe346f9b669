package com.normezo.jjx.ui.mine.wallet;

import com.normezo.jjx.base.BasePresenter;
import com.normezo.jjx.base.BaseView;
import com.normezo.jjx.ui.mine.bean.BankBean;

import java.util.List;

/**
 * Pairs BankView with BankPresenter; bindBankCard takes the same three String arguments as
 * BankCardBindContract.bindWx.
 */
public interface BankContract {

    interface BankView extends BaseView {
        void showBankList(List<BankBean> list);

        void onRequestDone();
    }

    abstract static class BankPresenter extends BasePresenter<BankView> {
        public abstract void loadBanks();

        public abstract void bindBankCard(String bankCode, String cardNo, String defaultFlag);
    }
}

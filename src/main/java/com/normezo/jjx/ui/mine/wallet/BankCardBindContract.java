package com.normezo.jjx.ui.mine.wallet;

import com.normezo.jjx.base.BasePresenter;
import com.normezo.jjx.base.BaseView;

public interface BankCardBindContract {

    interface BankCardBindView extends BaseView {
        void onBindSuccess();
    }

    abstract static class BankCardBindPresenter extends BasePresenter<BankCardBindView> {
        public abstract void fetchBindInfo();

        /**
         * Same argument shape as BankPresenter.bindBankCard; success is reported through
         * onBindSuccess, which carries no data.
         */
        public abstract void submitBind(String bankCode, String cardNo, String defaultFlag);
    }
}

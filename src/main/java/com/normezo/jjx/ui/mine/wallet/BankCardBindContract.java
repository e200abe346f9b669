package com.normezo.jjx.ui.mine.wallet;

import com.normezo.jjx.base.BasePresenter;
import com.normezo.jjx.base.BaseView;

public interface BankCardBindContract {

    interface BankCardBindView extends BaseView {
        void onLoggedOut();
    }

    abstract static class BankCardBindPresenter extends BasePresenter<BankCardBindView> {
        public abstract void logout();

        /**
         * Same argument shape as BankPresenter.bindBankCard; success is reported only through a
         * tip, with no view callback.
         */
        public abstract void bindWx(String wxToken, String nickname, String icon);
    }
}

package com.normezo.jjx.ui.mine.wallet;

import com.normezo.jjx.base.BasePresenter;
import com.normezo.jjx.base.BaseView;

public interface PhoneBindContract {

    interface PhoneBindView extends BaseView {
        void onCodeSent();

        void onBindDone();
    }

    abstract static class PhoneBindPresenter extends BasePresenter<PhoneBindView> {
        public abstract void sendPhoneCode(String phone);

        /**
         * The phone is passed again here, together with the password and the received code.
         */
        public abstract void bindPhone(String phone, String password, String code);
    }
}

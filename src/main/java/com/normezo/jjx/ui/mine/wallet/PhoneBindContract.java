/*
 * Pairs a view with a presenter typed on it: sendVerifyCode takes a phone, modifyPwd takes mobile,
 * code and password, and both callbacks carry no data.
 */
package com.normezo.jjx.ui.mine.wallet;

import com.normezo.jjx.base.BasePresenter;
import com.normezo.jjx.base.BaseView;

public interface PhoneBindContract {

    interface PhoneBindView extends BaseView {
        void onPwdModified();

        void onCodeSent();
    }

    abstract static class PhoneBindPresenter extends BasePresenter<PhoneBindView> {
        public abstract void sendVerifyCode(String phone);

        public abstract void modifyPwd(String mobile, String code, String password);
    }
}

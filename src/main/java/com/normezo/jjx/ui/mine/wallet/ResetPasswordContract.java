package com.normezo.jjx.ui.mine.wallet;

import com.normezo.jjx.base.BasePresenter;
import com.normezo.jjx.base.BaseView;

public interface ResetPasswordContract {

    interface ResetPasswordView extends BaseView {
        void onCodeSent();

        void onResetDone();
    }

    abstract static class ResetPasswordPresenter extends BasePresenter<ResetPasswordView> {
        public abstract void sendVerifyCode(String phone);

        /**
         * The phone goes only to sendVerifyCode; this call takes just the code and the new
         * password.
         */
        public abstract void resetPassword(String code, String newPassword);
    }
}

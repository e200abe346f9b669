package com.normezo.jjx.ui.mine.wallet;

import com.normezo.jjx.base.BasePresenter;
import com.normezo.jjx.base.BaseView;

public interface ResetPasswordContract {

    interface ResetPasswordView extends BaseView {
        void onCodeSent();

        void onMobileBound();
    }

    abstract static class ResetPasswordPresenter extends BasePresenter<ResetPasswordView> {
        public abstract void sendVerifyCode(String phone);

        /**
         * The phone given to sendVerifyCode is passed again here, together with the received
         * code.
         */
        public abstract void bindMobile(String mobile, String code);
    }
}

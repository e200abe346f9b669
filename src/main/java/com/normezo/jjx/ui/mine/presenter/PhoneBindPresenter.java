/*
 * Binds a mobile number to the current user using a verification code, and requests that code for
 * a number. Only sendVerifyCode checks its input locally: a number rejected by
 * StringUtils.isPhoneNumber shows a tip and returns before any request is made. Each call reports
 * success through its own view callback, onMobileBound or onCodeSent, and each failure shows the
 * server's message.
 */
package com.normezo.jjx.ui.mine.presenter;

import android.content.Context;

import com.normezo.jjx.http.ApiCallBack;
import com.normezo.jjx.http.ProgressObserver;
import com.normezo.jjx.user.UserManager;
import com.normezo.jjx.util.StringUtils;
import com.normezo.jjx.ui.mine.wallet.ResetPasswordContract;

import java.util.List;

/**
 * Its bindMobile sends to bindMobile, and sendVerifyCode asks for a code. Both use
 * ProgressObserver with the context from setContext.
 */
public class PhoneBindPresenter extends ResetPasswordContract.ResetPasswordPresenter {

    private Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void bindMobile(String mobile, String code) {
        // mobile and code are sent without local checks; on failure the server's message is shown.
        addSubscrition(mApiService.bindMobile(UserManager.getUserId(), mobile, code),
                new ProgressObserver(new ApiCallBack <List <String>>() {
                    @Override
                    public void onSuccess(List <String> model) {
                        mView.onMobileBound();
                    }

                    @Override
                    public void onFailure(String msg, int code, boolean isNetworkError) {
                        mView.showTips(msg);
                    }
                }, context));
    }

    @Override
    public void sendVerifyCode(String mobile) {
        // The check runs before the request is built, so a number that fails it never reaches
        // sendYzm. The request carries only the number, with no user id.
        if (!StringUtils.isPhoneNumber(mobile)) {
            mView.showTips("手机号码格式不正确");
            return;
        }
        addSubscrition(mApiService.sendYzm(mobile),
                new ProgressObserver(new ApiCallBack <List <String>>() {
                    @Override
                    public void onSuccess(List <String> model) {
                        // The List<String> payload is discarded.
                        mView.onCodeSent();
                    }

                    @Override
                    public void onFailure(String msg, int code, boolean isNetworkError) {
                        mView.showTips(msg);
                    }
                }, context));
    }

}

package com.normezo.jjx.ui.mine.presenter;

import android.content.Context;

import com.normezo.jjx.http.ApiCallBack;
import com.normezo.jjx.http.ProgressObserver;
import com.normezo.jjx.user.UserManager;
import com.normezo.jjx.util.StringUtils;
import com.normezo.jjx.ui.mine.wallet.PhoneBindContract;

import java.util.List;

/**
 * Its modifyPwd calls modifyPwd, and sendVerifyCode asks for a code. Both use ProgressObserver with
 * the context from setContext.
 */
public class PasswordPresenter extends PhoneBindContract.PhoneBindPresenter {

    private Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void modifyPwd(String mobile, String code, String password) {
        // mobile, code and password are sent without local checks; only sendVerifyCode validates
        // the number.
        addSubscrition(mApiService.modifyPwd(UserManager.getUserId(), mobile, code, password),
                new ProgressObserver <Object>(new ApiCallBack <Object>() {
                    @Override
                    public void onSuccess(Object model) {
                        mView.showTips("设置密码成功");
                        // On success the view is told through onPwdModified, after the tip.
                        mView.onPwdModified();
                    }

                    @Override
                    public void onFailure(String msg, int code, boolean isNetworkError) {
                        mView.showTips(msg);
                    }
                }, context));
    }

    @Override
    public void sendVerifyCode(String mobile) {
        // An invalid number is rejected locally, so no code request is sent for it.
        if (!StringUtils.isPhoneNumber(mobile)) {
            mView.showTips("手机号码格式不正确");
            return;
        }
        addSubscrition(mApiService.sendYzm(mobile),
                new ProgressObserver(new ApiCallBack <List <String>>() {
                    @Override
                    public void onSuccess(List <String> model) {
                        mView.onCodeSent();
                    }

                    @Override
                    public void onFailure(String msg, int code, boolean isNetworkError) {
                        mView.showTips(msg);
                    }
                }, context));
    }

}

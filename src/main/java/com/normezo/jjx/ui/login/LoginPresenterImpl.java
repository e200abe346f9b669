/*
 * Turns the view's login and verification-code requests into API calls, each subscribed through
 * addSubscrition with a ProgressObserver built from the stored context. On login success the
 * returned bean is stored as JSON in UserManager before onLoginSuccess is called; on any failure
 * the message is shown through showTips. setContext must run first, because the context is
 * captured when each observer is built.
 */
package com.normezo.jjx.ui.login;

import android.content.Context;

import com.normezo.jjx.http.ApiCallBack;
import com.normezo.jjx.http.ProgressObserver;
import com.normezo.jjx.user.UserManager;
import com.normezo.jjx.util.StringUtils;

import java.util.List;

public class LoginPresenterImpl extends LoginContract.LoginPresenter {

    /**
     * Null until setContext; the fragment sets it in initView.
     */
    private Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void loginByPassword(String mobile, String psd) {
        addSubscrition(mApiService.loginByPwd(mobile, psd), new ProgressObserver<MobileLoginBean>(new ApiCallBack<MobileLoginBean>() {
            @Override
            public void onSuccess(MobileLoginBean data) {
                // Stored before notifying the view, so code reacting to the success events can
                // already read the new user data.
                UserManager.setUserData(data.toJson());
                mView.onLoginSuccess();
            }

            @Override
            public void onFailure(String msg, int status, boolean isNetError) {
                mView.showTips(msg);
            }
        }, context));
    }

    @Override
    public void loginByMobile(String mobile, String code) {
        addSubscrition(mApiService.mobileLogin(mobile, code), new ProgressObserver<MobileLoginBean>(new ApiCallBack<MobileLoginBean>() {
            @Override
            public void onSuccess(MobileLoginBean data) {
                UserManager.setUserData(data.toJson());
                mView.onLoginSuccess();
            }

            @Override
            public void onFailure(String msg, int status, boolean isNetError) {
                mView.showTips(msg);
            }
        }, context));
    }

    @Override
    public void loginByWx(String openId, String avaterUrl, String nickName) {
        addSubscrition(mApiService.wxLogin(openId, avaterUrl, nickName), new ProgressObserver<WxLoginBean>(new ApiCallBack<WxLoginBean>() {
            @Override
            public void onSuccess(WxLoginBean data) {
                UserManager.setUserData(data.toJson());
                mView.onLoginSuccess();
            }

            @Override
            public void onFailure(String msg, int status, boolean isNetError) {
                mView.showTips(msg);
            }
        }, context));
    }

    @Override
    public void sendVerifyCode(String mobile) {
        // An invalid number returns early with a tip, so no request is made and no countdown
        // starts.
        if (!StringUtils.isPhoneNumber(mobile)) {
            mView.showTips("手机号码格式不正确");
            return;
        }
        // The list returned on success is ignored; success alone starts the view's countdown.
        addSubscrition(mApiService.sendYzm(mobile), new ProgressObserver<List>(new ApiCallBack<List>() {
            @Override
            public void onSuccess(List data) {
                mView.startYzmCountdown();
            }

            @Override
            public void onFailure(String msg, int status, boolean isNetError) {
                mView.showTips(msg);
            }
        }, context));
    }
}

package com.normezo.jjx.ui.login;

import com.normezo.jjx.base.BasePresenter;
import com.normezo.jjx.base.BaseView;

public interface LoginContract {

    interface LoginView extends BaseView {
        /**
         * 登录成功
         */
        void onLoginSuccess();

        /**
         * 开始验证码读秒
         */
        void startYzmCountdown();
    }

    abstract class LoginPresenter extends BasePresenter<LoginView> {
        /**
         * 手机登录
         *
         * @param mobile 手机号
         * @param code   验证码
         */
        public abstract void loginByMobile(String mobile, String code);

        /**
         * 账号密码登录
         *
         * @param mobile 手机号
         * @param psd   密码
         */
        public abstract void loginByPassword(String mobile, String psd);

        /**
         * 微信登录
         *
         * @param openId    openId
         * @param avaterUrl 头像
         * @param nickName  昵称
         */
        public abstract void loginByWx(String openId, String avaterUrl, String nickName);

        /**
         * 发送验证码
         */
        public abstract void sendVerifyCode(String mobile);
    }
}

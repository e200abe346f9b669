/*
 * Sends the signed-in user's logout and WeChat-binding requests. Each method builds an API call
 * keyed by UserManager.getUserId() and passes it to the inherited addSubscrition with a
 * ProgressObserver built from the stored activity. Success leads to local state changes and view
 * updates, and failure shows the server message as a tip. The same activity is also used for
 * WeChat deauthorisation, so setActivity should run before either method.
 */
package com.normezo.jjx.ui.mine.presenter;

import android.app.Activity;

import com.normezo.jjx.user.UserManager;
import com.normezo.jjx.http.ApiCallBack;
import com.normezo.jjx.http.ProgressObserver;
import com.normezo.jjx.ui.mine.wallet.BankCardBindContract;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;
import java.util.Map;

public class AccountPresenter extends BankCardBindContract.BankCardBindPresenter {

    /**
     * Null until setActivity is called; it is read when each request is built and again when
     * logout succeeds.
     */
    private Activity activity;

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void logout() {
        addSubscrition(mApiService.logout(UserManager.getUserId()), new ProgressObserver(new ApiCallBack<List>() {
            @Override
            public void onSuccess(List data) {
                onLogoutSuccess(data);
            }

            public void onLogoutSuccess(List data) {
                // Local user data is cleared and the view told before WeChat authorisation is
                // removed, so the logged-out state does not depend on how deleteOauth ends.
                UserManager.clearUserInfo();
                mView.onLoggedOut();

                // All four listener callbacks are empty, so neither completion nor an error of the
                // deauthorisation reaches the view.
                UMShareAPI.get(activity).deleteOauth(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                    @Override
                    public void onStart(SHARE_MEDIA platform) {

                    }

                    @Override
                    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {

                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media, int i) {

                    }
                });
            }

            @Override
            public void onFailure(String msg, int code, boolean isNetWorkError) {
                mView.showTips(msg);
            }
        }, activity));
    }

    @Override
    public void bindWx(String wxToken, String nickname, String icon) {
        addSubscrition(mApiService.bindWx(UserManager.getUserId(), wxToken, nickname, icon), new ProgressObserver(new ApiCallBack<List>() {
            @Override
            public void onSuccess(List data) {
                onBindWxSuccess(data);
            }

            public void onBindWxSuccess(List data) {
                // The token is stored locally only after the server accepts the binding; on
                // failure the previous token is kept and only the message is shown.
                UserManager.setWxToken(wxToken);
                mView.showTips("绑定成功");
            }

            @Override
            public void onFailure(String msg, int code, boolean isNetWorkError) {
                mView.showTips(msg);
            }
        }, activity));
    }

}

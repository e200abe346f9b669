/*
 * Carries out the main screen's three server requests and turns their results into view calls or
 * stored user data. checkUpdate compares versions, loadRoomList decides whether publishing is
 * allowed, and loadUserInfo copies the profile into UserManager. The context must be set through
 * setContext before checkUpdate, which reads the installed version code with it.
 */
package com.normezo.jjx.ui;

import android.content.Context;

import com.normezo.jjx.user.UserManager;
import com.normezo.jjx.http.ApiCallBack;
import com.normezo.jjx.http.NormalObserver;
import com.normezo.jjx.ui.common.bean.UpdateVersionBean;
import com.normezo.jjx.ui.mine.bean.RoomBean;
import com.normezo.jjx.ui.mine.bean.UserInfoBean;
import com.normezo.jjx.util.AppUtils;

import java.util.List;

public class MainPresenter extends MainContract.Presenter{
    private Context context;

    public void setContext(Context context) {
        this.context = context;
    }


    @Override
    public void checkUpdate() {
        addSubscrition(mApiService.checkVersion(AppUtils.getVersionCode(context), "Android"), new NormalObserver(new ApiCallBack() {
            @Override
            public void onSuccess(Object data) {
                handleVersion((UpdateVersionBean) data);
            }

            public void handleVersion(UpdateVersionBean updateVersionBean) {
                // Only a strictly newer server version opens the dialog: installed 12 against
                // server 13 shows it, while 13 against 13 does nothing.
                if (AppUtils.getVersionCode(context) < updateVersionBean.getVersion().getNow_version()) {
                    mView.showUpgradeDialog(updateVersionBean.isIs_important(),
                            updateVersionBean.getVersion_name(),
                            updateVersionBean.getUpdate_result(),
                            updateVersionBean.getDown_url());
                }
            }

            // Failed update checks are silent.
            @Override
            public void onFailure(String msg, int code, boolean isNetworkError) {
            }
        }));
    }

    @Override
    public void loadRoomList(int showTag) {
        addSubscrition(mApiService.getRoomList(UserManager.getUserId(), mPage, 1, ""), new NormalObserver(new ApiCallBack() {
            @Override
            public void onSuccess(Object data) {
                // The raw List is passed on unchecked; only its size is read.
                handleRooms((List) data);
            }

            public void handleRooms(List<RoomBean> data) {
                // Publishing is allowed when the list has at least one room, and null or empty
                // gives false. showTag is handed back unchanged so the view knows which path
                // asked.
                mView.checkPublishPermission(null != data && data.size() > 0, showTag);
            }

            @Override
            public void onFailure(String msg, int code, boolean isNetworkError) {
                // A failure counts as having no room, and the message is shown as well.
                mView.checkPublishPermission(false, showTag);
                mView.showTips(msg);
            }
        }));
    }

    @Override
    public void loadUserInfo() {
        addSubscrition(mApiService.getUserInfo(UserManager.getUserId()), new NormalObserver(new ApiCallBack() {
            @Override
            public void onSuccess(Object data) {
                handleUserInfo((UserInfoBean) data);
            }

            public void handleUserInfo(UserInfoBean data) {
                // Each field of the fetched profile overwrites the one held in UserManager, the
                // user id included.
                UserManager.setUserId(data.getUser_id());
                UserManager.setUserFace(data.getUser_face());
                UserManager.setUserNick(data.getUser_nick());
                UserManager.setUserMobile(data.getUser_mobile());
                UserManager.setVipStatus(data.getIs_vip());
                UserManager.setVipTime(data.getViptime());
            }

            @Override
            public void onFailure(String msg, int code, boolean isNetworkError) {
                mView.showTips(msg);
            }
        }));
    }
}

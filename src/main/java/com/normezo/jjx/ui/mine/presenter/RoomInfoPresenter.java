/*
 * Fetches the details of one room for the signed-in user and passes the resulting RoomInfoBean to
 * the view, or shows the failure message as a tip. The request runs through addSubscrition with a
 * ProgressObserver built from the context set by setContext, which stays null until that setter is
 * called.
 */
package com.normezo.jjx.ui.mine.presenter;

import android.content.Context;

import com.normezo.jjx.user.UserManager;
import com.normezo.jjx.http.ApiCallBack;
import com.normezo.jjx.http.ProgressObserver;
import com.normezo.jjx.ui.mine.bean.RoomInfoBean;
import com.normezo.jjx.ui.mine.wallet.RoomInfoContract;

public class RoomInfoPresenter extends RoomInfoContract.RoomInfoPresenter {

    private Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void loadRoomInfo(int id) {
        addSubscrition(mApiService.getRoomInfo(UserManager.getUserId(),id), new ProgressObserver(new ApiCallBack<RoomInfoBean>() {
            @Override
            public void onSuccess(RoomInfoBean data) {
                onRoomInfoLoaded(data);
            }

            public void onRoomInfoLoaded(RoomInfoBean data) {
                mView.showRoomInfo(data);
            }

            @Override
            public void onFailure(String msg, int code, boolean isNetWorkError) {
                mView.showTips(msg);
            }
        }, context));
    }

}

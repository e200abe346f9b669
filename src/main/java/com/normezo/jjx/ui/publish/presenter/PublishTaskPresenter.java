/*
 * Loads the publish page and sends the publish and room-action requests for a room. Every request
 * maps a room id of 0 to an empty string and otherwise sends its decimal text; for example, 0
 * becomes an empty string and 15 becomes "15". loadPublishInfo uses NormalObserver and reports
 * failure through error views. publishTask and updateRoomAction use ProgressObserver with the
 * context field and report failure through showTips.
 */
package com.normezo.jjx.ui.publish.presenter;

import android.content.Context;

import com.normezo.jjx.user.UserManager;
import com.normezo.jjx.http.ApiCallBack;
import com.normezo.jjx.http.NormalObserver;
import com.normezo.jjx.http.ProgressObserver;
import com.normezo.jjx.ui.publish.bean.PublishBean;
import com.normezo.jjx.ui.publish.contract.PublishContract;

import java.util.List;

/**
 * 功能：发布页数据加载及房间、任务操作
 */

public class PublishTaskPresenter extends PublishContract.PublishPresenter {

    /**
     * Passed to ProgressObserver in publishTask and updateRoomAction. It is null unless setContext
     * ran first.
     */
    private Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void loadPublishInfo(int room_id) {
        addSubscrition(mApiService.getPublishTask(UserManager.getUserId(), room_id == 0 ? "" : String.valueOf(room_id))
                , new NormalObserver<PublishBean>(new ApiCallBack<PublishBean>() {
                    @Override
                    public void onSuccess(PublishBean publishBean) {
                        publishBean.toString();
                        // loadMore runs on both paths, before either the content or an error
                        // view is shown.
                        mView.loadMore();
                        mView.showPublish(publishBean);
                    }

                    @Override
                    public void onFailure(String msg, int code, boolean isNetworkError) {
                        mView.loadMore();
                        // msg and code are ignored. Only isNetworkError chooses between the
                        // no-network view and the generic error view.
                        if (isNetworkError) {
                            mView.showNoNetwork();
                        } else {
                            mView.showError();
                        }
                    }
                }));
    }

    @Override
    public void publishTask(int room_id, int info_id) {
        // The List body of the response is ignored. Success only tells the view to finish
        // publishing.
        addSubscrition(mApiService.passTask(UserManager.getUserId(), room_id == 0 ? "" : String.valueOf(room_id), info_id),
                new ProgressObserver<List>(new ApiCallBack<List>() {
                    @Override
                    public void onSuccess(List list) {
                        mView.finishPublish();
                    }

                    @Override
                    public void onFailure(String msg, int code, boolean isNetworkError) {
                        mView.showTips(msg);
                    }
                }, context));
    }

    @Override
    public void updateRoomAction(int roomId, int action) {
        addSubscrition(mApiService.roomAction(UserManager.getUserId(), roomId == 0 ? "" : String.valueOf(roomId), action),
                new ProgressObserver<List>(new ApiCallBack<List>() {
                    @Override
                    public void onSuccess(List list) {
                        // action is echoed from the request, not read from the response.
                        mView.showResult(action);
                    }

                    @Override
                    public void onFailure(String msg, int code, boolean isNetworkError) {
                        mView.showTips(msg);
                    }
                }, context));
    }
}

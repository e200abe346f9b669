/*
 * Loads one page of room tasks for a given room id and type, using the inherited mPage as the page
 * number and moving it forward after each successful response. Any failure shows the server
 * message as a tip.
 */
package com.normezo.jjx.ui.mine.presenter;

import com.normezo.jjx.user.UserManager;
import com.normezo.jjx.http.ApiCallBack;
import com.normezo.jjx.http.NormalObserver;
import com.normezo.jjx.ui.mine.bean.RoomTaskList;
import com.normezo.jjx.ui.mine.wallet.RoomTaskContract;

import java.util.List;

public class RoomTaskListPresenter extends RoomTaskContract.RoomTaskPresenter {

    @Override
    public void loadRoomTasks(int roomId, int type) {
        addSubscrition(mApiService.getRoomTaskList(UserManager.getUserId(),roomId,type,mPage), new NormalObserver(new ApiCallBack<List<RoomTaskList>>() {
            @Override
            public void onSuccess(List<RoomTaskList> data) {
                onRoomTasksLoaded(data);
            }

            public void onRoomTasksLoaded(List<RoomTaskList> data) {
                if (mPage == 1) {
                    mView.hideStateLayout();
                    mView.setRefreshing(false);
                    if (data.isEmpty()) {
                        mView.showEmpty();
                    }
                    mView.loadMore();
                } else {
                    // An empty later page sets refreshing to true before refresh(). The list, even
                    // if empty, is still passed to showRoomTasks, and mPage still advances.
                    if (data.isEmpty()) {
                        mView.setRefreshing(true);
                    }
                    mView.refresh();
                }
                mView.showRoomTasks(data);
                mPage++;
            }

            @Override
            public void onFailure(String msg, int code, boolean isNetWorkError) {
                // mPage is not changed on failure, so the next call asks for the same page again.
                mView.showTips(msg);
            }
        }));
    }

}

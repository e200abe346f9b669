/*
 * Loads a room's task list one page at a time and drives the view's list states. Each call
 * requests page mPage, which is held in the contract base, and increments it only on success, so
 * successive calls walk through pages 1, 2 and 3. Resetting to the first page is left to code
 * outside this class. Page 1 clears the state layout and the refresh indicator and may show the
 * empty view. Later pages call refresh instead, and every successful page reaches
 * showAllRoomTasks.
 */
package com.normezo.jjx.ui.mine.presenter;

import com.normezo.jjx.user.UserManager;
import com.normezo.jjx.http.ApiCallBack;
import com.normezo.jjx.http.NormalObserver;
import com.normezo.jjx.ui.mine.bean.RoomAllTaskBean;
import com.normezo.jjx.ui.mine.wallet.RoomAllTaskContract;

public class RoomAllTaskPresenter extends RoomAllTaskContract.RoomAllTaskPresenter {

    @Override
    public void loadAllRoomTasks(int id) {
        addSubscrition(mApiService.getRoomAllTask(UserManager.getUserId(), id, mPage),
                new NormalObserver<>(new ApiCallBack<RoomAllTaskBean>() {
                    @Override
                    public void onSuccess(RoomAllTaskBean model) {
                        handleResult(model);
                    }

                    private void handleResult(RoomAllTaskBean model) {

                        // For example, a first page with zero items shows the empty state, and the
                        // empty model still reaches showAllRoomTasks below.
                        if (mPage == 1) {
                            mView.hideStateLayout();
                            mView.setRefreshing(false);
                            if(model.getLists().isEmpty())
                            {
                                mView.showEmpty();
                            }
                            mView.loadMore();
                        } else {
                            if (model.getLists().isEmpty()) {
                                mView.setRefreshing(true);
                            }
                            mView.refresh();
                        }
                        mView.showAllRoomTasks(model);
                        // Incremented only after success, so a failed page is asked for again on
                        // the next call.
                        mPage++;
                    }

                    @Override
                    public void onFailure(String msg, int code, boolean netError) {
                        // loadMore is called before the error screen is chosen, and network errors
                        // get a different screen from server errors.
                        mView.loadMore();
                        if (netError) {
                            mView.showNoNetwork();
                        } else {
                            mView.showError();
                        }
                    }
                }));
    }
}

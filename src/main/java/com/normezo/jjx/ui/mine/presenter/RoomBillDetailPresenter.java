/*
 * Pages through a room's bill detail list in the same way as the task list: each call requests
 * page mPage for the given room id under the current user. mPage grows by one only after a
 * successful response. The first page clears the state layout and refresh indicator and shows the
 * empty view when there are no items. Later pages call refresh. On failure, the message is logged
 * and the view shows either the no-network screen or the generic error screen.
 */
package com.normezo.jjx.ui.mine.presenter;

import com.normezo.jjx.user.UserManager;
import com.normezo.jjx.http.ApiCallBack;
import com.normezo.jjx.http.NormalObserver;
import com.normezo.jjx.ui.mine.bean.RoomBillDetailBean;
import com.normezo.jjx.ui.mine.wallet.RoomBillDetailContract;
import com.normezo.jjx.util.LogUtils;

public class RoomBillDetailPresenter extends RoomBillDetailContract.RoomBillDetailPresenter {

    @Override
    public void loadRoomBillDetail(int id) {
        // Here the page comes before the id, unlike the task list call, and the last two arguments
        // are always empty strings.
        addSubscrition(mApiService.getRoomBillDetail(UserManager.getUserId(),mPage, id, "",""),
                new NormalObserver<>(new ApiCallBack<RoomBillDetailBean>() {
                    @Override
                    public void onSuccess(RoomBillDetailBean model) {
                        handleResult(model);
                    }

                    private void handleResult(RoomBillDetailBean model) {

                        // The first-page branch runs for mPage 1 only, e.g. the first call after
                        // the page counter is reset outside this class.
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
                        mView.showRoomBillDetail(model);
                        // Raised after the view has the data, so the next call fetches the
                        // following page.
                        mPage++;
                    }

                    @Override
                    public void onFailure(String msg, int code, boolean netError) {
                        mView.loadMore();
                        // The server message is logged before the error screen is chosen, because
                        // the view itself is not given the text.
                        LogUtils.error("msg林:"+msg);
                        if (netError) {
                            mView.showNoNetwork();
                        } else {
                            mView.showError();
                        }
                    }
                }));
    }
}

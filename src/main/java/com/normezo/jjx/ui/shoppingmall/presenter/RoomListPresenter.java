/*
 * Loads the current user's rooms page by page with the inherited mPage counter. It advances the
 * counter only after a successful page and reports refresh, load-more and error states to the
 * view.
 */
package com.normezo.jjx.ui.shoppingmall.presenter;

import com.normezo.jjx.user.UserManager;
import com.normezo.jjx.http.ApiCallBack;
import com.normezo.jjx.http.NormalObserver;
import com.normezo.jjx.ui.mine.bean.RoomBean;
import com.normezo.jjx.ui.shoppingmall.contract.RoomListContract;

import java.util.List;

public class RoomListPresenter extends RoomListContract.RoomListPresenter {

    @Override
    public void loadRoomList() {
        addSubscrition(mApiService.getRoomList(UserManager.getUserId(), mPage, 1, ""), new NormalObserver(new ApiCallBack() {
            @Override
            public void onSuccess(Object o) {
                onRoomsLoaded((List<RoomBean>) o);
            }

            private void onRoomsLoaded(List<RoomBean> roomBeans) {
                // Unlike the category goods list, the first page does not check for an empty
                // result. Only later pages handle an empty list, by calling setRefreshing(true)
                // before refresh.
                if (mPage == 1) {
                    mView.hideStateLayout();
                    mView.setRefreshing(false);
                    mView.loadMore();
                } else {
                    if (roomBeans.isEmpty()) {
                        mView.setRefreshing(true);
                    }
                    mView.refresh();
                }
                mView.showRoomList(roomBeans);
                mPage++;
            }

            @Override
            public void onFailure(String msg, int code, boolean isNetworkError) {
                // mPage is left unchanged on failure, so the next call retries the same page.
                mView.loadMore();
                if (isNetworkError) {
                    mView.showNoNetwork();
                } else {
                    mView.showError();
                }
            }
        }));
    }
}

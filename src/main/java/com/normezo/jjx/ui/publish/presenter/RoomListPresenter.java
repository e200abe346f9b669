/*
 * Loads the current user's rooms one page at a time and keeps the page number in the inherited
 * mPage. Each successful load shows the rooms and advances mPage by one. A failed load leaves
 * mPage unchanged, so the next call asks for the same page again.
 */
package com.normezo.jjx.ui.publish.presenter;

import com.normezo.jjx.user.UserManager;
import com.normezo.jjx.http.ApiCallBack;
import com.normezo.jjx.http.NormalObserver;
import com.normezo.jjx.ui.mine.bean.RoomBean;
import com.normezo.jjx.ui.publish.contract.RoomContract;

import java.util.List;

/**
 * 功能：分页加载房间列表
 */

public class RoomListPresenter extends RoomContract.RoomPresenter {
    @Override
    public void loadRooms() {
        addSubscrition(mApiService.getRoomList(UserManager.getUserId(), mPage, 1, ""), new NormalObserver<List<RoomBean>>(new ApiCallBack<List<RoomBean>>() {
            @Override
            public void onSuccess(List<RoomBean> roomBeans) {
                // The first page hides the state layout, sets refreshing to false and calls
                // loadMore. Later pages call refresh instead, and an empty later page also calls
                // setRefreshing(true) first.
                if (mPage == 1) {
                    mView.hideStateLayout();
                    mView.setRefreshing(false);
                    mView.loadMore();
                } else {
                    //加载了全部数据
                    if (roomBeans.isEmpty()) {
                        mView.setRefreshing(true);
                    }
                    mView.refresh();
                }
                mView.showRooms(roomBeans);
                // This runs after every success, including an empty page. For example, from mPage
                // 1 one success makes it 2, and a further empty page makes it 3. This method never
                // resets mPage.
                mPage++;
            }

            @Override
            public void onFailure(String msg, int code, boolean isNetworkError) {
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

/*
 * Lists rooms of one type for the current user, either unfiltered or by keyword, paging with the
 * inherited mPage. loadRooms and searchRooms send the same request, loadRooms with an empty
 * keyword string. They differ only in how the success handler sets up the view. Both share the
 * same failure handling, which calls no load-more or refresh method and leaves mPage unchanged.
 */
package com.normezo.jjx.ui.mine.presenter;

import com.normezo.jjx.http.ApiCallBack;
import com.normezo.jjx.http.NormalObserver;
import com.normezo.jjx.ui.mine.bean.RoomBean;
import com.normezo.jjx.ui.mine.wallet.RoomListContract;
import com.normezo.jjx.user.UserManager;

import java.util.List;

/**
 * 房源
 */
public class RoomListPresenter extends RoomListContract.RoomListPresenter {

    @Override
    public void loadRooms(int roomType) {
        addSubscrition(mApiService.getRoomList(UserManager.getUserId(),
                mPage,
                roomType,
                ""),
                new NormalObserver(new ApiCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        handleRooms((List<RoomBean>) data);
                    }

                    public void handleRooms(List<RoomBean> rooms) {
                        // Page 1 never calls showEmpty here. An empty first page still reaches
                        // showRooms with an empty list.
                        if (mPage == 1) {
                            mView.hideStateLayout();
                            mView.setRefreshing(false);
                            mView.loadMore();
                        } else {
                            // On later pages an empty list calls setRefreshing(true) before
                            // refresh. A non-empty list calls refresh alone.
                            if (rooms.isEmpty()) {
                                mView.setRefreshing(true);
                            }
                            mView.refresh();
                        }
                        mView.showRooms(rooms);
                        // Both loadRooms and searchRooms advance mPage after a success.
                        ++mPage;
                    }

                    @Override
                    public void onFailure(String msg, int code, boolean netError) {
                        // Failure only swaps in the no-network or error view and calls none of the
                        // refresh, load-more or refreshing methods.
                        if (netError) {
                            mView.showNoNetwork();
                        } else {
                            mView.showError();
                        }
                    }
                }));
    }

    @Override
    public void searchRooms(int roomType, String keywords) {
        // The page sent is whatever mPage holds, and nothing in this method resets it to 1 for a
        // new keyword. A search made after two successful loads therefore asks for page 3.
        addSubscrition(mApiService.getRoomList(UserManager.getUserId(),
                mPage,
                roomType,
                keywords),
                new NormalObserver(new ApiCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        handleSearch((List<RoomBean>) data);
                    }

                    // Runs the same view calls whatever mPage is, then advances mPage like
                    // loadRooms, so a load-more asks for the next page.
                    public void handleSearch(List<RoomBean> rooms) {
                        mView.hideStateLayout();
                        mView.loadMore();
                        mView.refresh();
                        // Example: 0 rooms gives setRefreshing(true) and 5 rooms gives
                        // setRefreshing(false). This runs after refresh and loadMore.
                        mView.setRefreshing(rooms.isEmpty() ? true : false);
                        mView.showRooms(rooms);
                        ++mPage;
                    }

                    @Override
                    public void onFailure(String msg, int code, boolean netError) {
                        if (netError) {
                            mView.showNoNetwork();
                        } else {
                            mView.showError();
                        }
                    }
                }));
    }
}

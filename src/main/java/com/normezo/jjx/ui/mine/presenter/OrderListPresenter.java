/*
 * Loads the current user's orders filtered by status, one page at a time. The inherited mPage
 * serves both as the requested page and, when the response arrives, as the first-page test. On
 * success the view state is set by whether this is page 1, the orders are shown and mPage moves
 * forward. On failure mPage stays put, so a retry asks for the same page.
 */
package com.normezo.jjx.ui.mine.presenter;

import com.normezo.jjx.http.ApiCallBack;
import com.normezo.jjx.http.NormalObserver;
import com.normezo.jjx.ui.mine.bean.OrderBean;
import com.normezo.jjx.ui.mine.wallet.OrderListContract;
import com.normezo.jjx.user.UserManager;

import java.util.List;

/**
 * 订单
 */
public class OrderListPresenter extends OrderListContract.OrderListPresenter {

    @Override
    public void loadOrders(int status) {
        // In this call the page comes before the status, unlike the bill and task requests, where
        // the filter comes first.
        addSubscrition(mApiService.getOrderList(UserManager.getUserId(),
                mPage,
                status),
                new NormalObserver(new ApiCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        handleOrders((List<OrderBean>) data);
                    }

                    public void handleOrders(List<OrderBean> orders) {
                        if (mPage == 1) {
                            mView.hideStateLayout();
                            mView.setRefreshing(false);
                            if (orders.isEmpty()) {
                                mView.showEmpty();
                            }
                            mView.loadMore();
                        } else {
                            // On later pages an empty result calls setRefreshing(true). A first
                            // page always gets setRefreshing(false).
                            if (orders.isEmpty()) {
                                mView.setRefreshing(true);
                            }
                            mView.refresh();
                        }
                        mView.showOrders(orders);
                        // Example: a successful page 1 leaves mPage at 2, so the next loadOrders
                        // requests page 2.
                        ++mPage;
                    }

                    @Override
                    public void onFailure(String msg, int code, boolean netError) {
                        // loadMore runs on both failure kinds before the no-network or generic
                        // error view is chosen.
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

/*
 * Fetches the current user's bills of one type a page at a time and drives the list view from the
 * result. loadBills sends the inherited mPage with the user id and type. On success the handler
 * checks mPage to tell a first page from a later one, sets the view's state, hands over the list
 * and advances mPage. A failure leaves mPage unchanged, so the next call asks for the same page
 * again.
 */
package com.normezo.jjx.ui.mine.presenter;

import com.normezo.jjx.http.ApiCallBack;
import com.normezo.jjx.http.NormalObserver;
import com.normezo.jjx.ui.mine.bean.BillBean;
import com.normezo.jjx.ui.mine.wallet.BillListContract;
import com.normezo.jjx.user.UserManager;

import java.util.List;

/**
 * 账单
 */
public class BillListPresenter extends BillListContract.BillListPresenter {

    @Override
    public void loadBills(int type) {
        addSubscrition(mApiService.getBillList(UserManager.getUserId(),
                type,
                mPage),
                new NormalObserver(new ApiCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        handleBills((List<BillBean>) data);
                    }

                    public void handleBills(List<BillBean> bills) {
                        // mPage is read when the response arrives. A value of 1 means the list
                        // starts fresh, so the state layout is hidden and showEmpty fires only
                        // when that first page is empty.
                        if (mPage == 1) {
                            mView.hideStateLayout();
                            mView.setRefreshing(false);
                            if (bills.isEmpty()) {
                                mView.showEmpty();
                            }
                            mView.loadMore();
                        } else {
                            if (bills.isEmpty()) {
                                mView.setRefreshing(true);
                            }
                            mView.refresh();
                        }
                        mView.showBills(bills);
                        // mPage advances only on success, so a value of 1 becomes 2 after the
                        // first load and a failed request repeats the same page.
                        ++mPage;
                    }

                    @Override
                    public void onFailure(String msg, int code, boolean netError) {
                        // loadMore runs before the error view on both kinds of failure. netError
                        // chooses the no-network view over the generic error view.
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

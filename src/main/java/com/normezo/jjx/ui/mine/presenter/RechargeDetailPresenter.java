/*
 * Loads the current user's recharge records for one room, page by page, using the inherited mPage.
 * The request sends the room id with mPage. The success handler branches on whether mPage is 1,
 * shows the records and advances mPage. A failure calls loadMore and shows either the no-network
 * or the error view, leaving mPage where it was.
 */
package com.normezo.jjx.ui.mine.presenter;

import com.normezo.jjx.http.ApiCallBack;
import com.normezo.jjx.http.NormalObserver;
import com.normezo.jjx.ui.mine.bean.RechargeDetailBean;
import com.normezo.jjx.ui.mine.wallet.RechargeDetailContract;
import com.normezo.jjx.user.UserManager;

import java.util.List;

/**
 * 充值明细
 */
public class RechargeDetailPresenter extends RechargeDetailContract.RechargeDetailPresenter {

    @Override
    public void loadRechargeDetails(int roomId) {
        // The room id and mPage are sent together, but nothing here resets mPage when the room id
        // changes. The page count therefore carries over from earlier calls for any room.
        addSubscrition(mApiService.getRechargeDetail(UserManager.getUserId(),
                roomId, mPage),
                new NormalObserver(new ApiCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        handleRechargeDetails((List<RechargeDetailBean>) data);
                    }

                    public void handleRechargeDetails(List<RechargeDetailBean> rechargeDetails) {
                        // Page 1 hides the state layout, stops refreshing and shows the empty view
                        // only if no records came back. Later pages instead signal refresh.
                        if (mPage == 1) {
                            mView.hideStateLayout();
                            mView.setRefreshing(false);
                            if (rechargeDetails.isEmpty()) {
                                mView.showEmpty();
                            }
                            mView.loadMore();
                        } else {
                            if (rechargeDetails.isEmpty()) {
                                mView.setRefreshing(true);
                            }
                            mView.refresh();
                        }
                        mView.showRechargeDetails(rechargeDetails);
                        // Example: after two successful loads mPage holds 3, and a failure at that
                        // point keeps it at 3 for the retry.
                        ++mPage;
                    }

                    @Override
                    public void onFailure(String msg, int code, boolean netError) {
                        // loadMore runs before the error view on both failure kinds.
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

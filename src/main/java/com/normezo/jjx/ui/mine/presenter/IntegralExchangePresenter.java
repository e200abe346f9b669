/*
 * Loads one page of the user's integral exchange records per call, using the inherited mPage as
 * the page number and advancing it after each successful page. The first page and later pages
 * drive different view states. Failures are split into a no-network screen and a general error
 * screen.
 */
package com.normezo.jjx.ui.mine.presenter;

import com.normezo.jjx.user.UserManager;
import com.normezo.jjx.http.ApiCallBack;
import com.normezo.jjx.http.NormalObserver;
import com.normezo.jjx.ui.mine.bean.UseIntegralBean;
import com.normezo.jjx.ui.mine.wallet.UseIntegralContract;

import java.util.List;

public class IntegralExchangePresenter extends UseIntegralContract.UseIntegralPresenter {

    @Override
    public void loadUseIntegral() {
        addSubscrition(mApiService.getIntegralExchange(UserManager.getUserId(),mPage), new NormalObserver(new ApiCallBack<List<UseIntegralBean>>() {
            @Override
            public void onSuccess(List<UseIntegralBean> data) {
                onUseIntegralLoaded(data);
            }

            public void onUseIntegralLoaded(List<UseIntegralBean> data) {
                // mPage is read when the response arrives. For example, page 1 with 10 items hides
                // the state layout, calls loadMore, shows the items and leaves mPage at 2 for the
                // next call.
                if (mPage == 1) {
                    mView.hideStateLayout();
                    mView.setRefreshing(false);
                    if (data.isEmpty()) {
                        mView.showEmpty();
                    }
                    mView.loadMore();
                } else {
                    if (data.isEmpty()) {
                        mView.setRefreshing(true);
                    }
                    mView.refresh();
                }
                mView.showUseIntegral(data);
                mPage++;
            }

            @Override
            public void onFailure(String msg, int code, boolean isNetWorkError) {
                if (isNetWorkError) {
                    mView.showNoNetwork();
                } else {
                    mView.showError();
                }
            }

        }));
    }

}

/*
 * Loads the current user's integral award list page by page, using the inherited mPage. mPage
 * advances after every successful response, even an empty one. The first page hides the state
 * layout and stops refreshing. Failures show either the no-network state or the error state and
 * leave mPage unchanged.
 */
package com.normezo.jjx.ui.mine.presenter;

import com.normezo.jjx.http.ApiCallBack;
import com.normezo.jjx.http.NormalObserver;
import com.normezo.jjx.user.UserManager;
import com.normezo.jjx.ui.mine.bean.IntegralAwardBean;
import com.normezo.jjx.ui.mine.wallet.IntegralAwardContract;

import java.util.List;

public class IntegralAwardPresenter extends IntegralAwardContract.IntegralAwardPresenter {

    @Override
    public void loadIntegralAwards() {
        addSubscrition(mApiService.getUserIntegralList(UserManager.getUserId(), mPage),
                new NormalObserver <List <IntegralAwardBean>>(new ApiCallBack <List <IntegralAwardBean>>() {
                    @Override
                    public void onSuccess(List <IntegralAwardBean> model) {
                        if (mPage == 1) {
                            mView.hideStateLayout();
                            mView.setRefreshing(false);
                            // An empty first page shows the empty state, but showIntegralAwards still runs
                            // with the empty list and mPage still advances.
                            if (model.isEmpty()) {
                                mView.showEmpty();
                            }
                            mView.loadMore();
                        } else {
                            // An empty later page sets refreshing to true. For example, if page 3
                            // returns nothing, refresh still runs and mPage moves on to 4.
                            if (model.isEmpty()) {
                                mView.setRefreshing(true);
                            }
                            mView.refresh();
                        }
                        mView.showIntegralAwards(model);
                        mPage++;
                    }

                    @Override
                    public void onFailure(String msg, int code, boolean isNetworkError) {
                        // Neither failure branch calls loadMore or refresh.
                        if (isNetworkError) {
                            mView.showNoNetwork();
                        } else {
                            mView.showError();
                        }
                    }
                }));
    }

}

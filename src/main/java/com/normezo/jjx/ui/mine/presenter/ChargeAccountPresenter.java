/*
 * Pages through the current user's charge account list for a room and bill type, sending the
 * inherited mPage. The first page and later pages make different view calls. On any page after the
 * first, an empty lists sets refreshing to true before refresh is called.
 */
package com.normezo.jjx.ui.mine.presenter;

import com.normezo.jjx.http.ApiCallBack;
import com.normezo.jjx.http.NormalObserver;
import com.normezo.jjx.user.UserManager;
import com.normezo.jjx.ui.mine.bean.ChargeAccountBean;
import com.normezo.jjx.ui.mine.wallet.ChargeAccountContract;

public class ChargeAccountPresenter extends ChargeAccountContract.ChargeAccountPresenter {

    @Override
    public void loadChargeAccount(int roomId, int billType) {
        addSubscrition(mApiService.getChargeAccountList(roomId,
                UserManager.getUserId(),
                billType,
                mPage), new NormalObserver <ChargeAccountBean>(new ApiCallBack <ChargeAccountBean>() {
            @Override
            public void onSuccess(ChargeAccountBean model) {
                if (mPage == 1) {
                    mView.hideStateLayout();
                    mView.setRefreshing(false);
                    mView.loadMore();
                } else {
                    if (model.getLists().isEmpty()) {
                        mView.setRefreshing(true);
                    }
                    mView.refresh();
                }
                mView.showChargeAccount(model);
                // Incremented only after the page has been shown. For example, page 1 is displayed
                // and then mPage becomes 2.
                mPage++;
            }

            // Inside this callback, code is the error code, not the billType argument of
            // loadChargeAccount.
            @Override
            public void onFailure(String msg, int code, boolean isNetworkError) {
                // loadMore runs on every failure, before the error state is chosen. mPage is not
                // changed, so a retry asks for the same page.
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

/*
 * Loads one page of wallet records filtered by type and content, with the inherited mPage as the
 * page number, and moves it forward after each successful response. First and later pages drive
 * different view states. A network failure shows the no-network screen, while any other failure
 * shows the error screen.
 */
package com.normezo.jjx.ui.mine.presenter;

import com.normezo.jjx.user.UserManager;
import com.normezo.jjx.http.ApiCallBack;
import com.normezo.jjx.http.NormalObserver;
import com.normezo.jjx.ui.mine.bean.WalletRecordBean;
import com.normezo.jjx.ui.mine.wallet.WalletRecordContract;

import java.util.List;

public class WalletRecordPresenter extends WalletRecordContract.WalletRecordPresenter {

    @Override
    public void loadWalletRecords(int type,String content) {
        addSubscrition(mApiService.getWalletRecord(UserManager.getUserId(), type,mPage,content), new NormalObserver(new ApiCallBack<List<WalletRecordBean>>() {
            @Override
            public void onSuccess(List<WalletRecordBean> data) {
                onRecordsLoaded(data);
            }

            public void onRecordsLoaded(List<WalletRecordBean> data) {
                // For example, page 1 with no items hides the state layout, stops refreshing,
                // shows the empty state, calls loadMore and shows the empty list; mPage still
                // becomes 2.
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
                mView.showWalletRecords(data);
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

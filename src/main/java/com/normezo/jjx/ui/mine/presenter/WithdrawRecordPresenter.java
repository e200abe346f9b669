/*
 * Loads one page of the user's withdrawal records per call, using the inherited mPage and moving
 * it forward after each successful response. Network failures show the no-network screen and other
 * failures show the error screen.
 */
package com.normezo.jjx.ui.mine.presenter;

import com.normezo.jjx.user.UserManager;
import com.normezo.jjx.http.ApiCallBack;
import com.normezo.jjx.http.NormalObserver;
import com.normezo.jjx.ui.mine.bean.WithdrawRecordBean;
import com.normezo.jjx.ui.mine.wallet.WithdrawRecordContract;

import java.util.List;

public class WithdrawRecordPresenter extends WithdrawRecordContract.WithdrawRecordPresenter {

    @Override
    public void loadWithdrawRecords() {
        addSubscrition(mApiService.getWithdrawRecord(UserManager.getUserId(), mPage), new NormalObserver(new ApiCallBack<List<WithdrawRecordBean>>() {
            @Override
            public void onSuccess(List<WithdrawRecordBean> data) {
                onRecordsLoaded(data);
            }

            public void onRecordsLoaded(List<WithdrawRecordBean> data) {
                if (mPage == 1) {
                    mView.hideStateLayout();
                    mView.setRefreshing(false);
                    if (data.isEmpty()) {
                        mView.showEmpty();
                    }
                    mView.loadMore();
                } else {
                    // On a later page, an empty result sets refreshing to true before refresh() is
                    // called, while a non-empty later page only calls refresh(). Either way the
                    // data is shown and mPage advances, for example from 3 to 4.
                    if (data.isEmpty()) {
                        mView.setRefreshing(true);
                    }
                    mView.refresh();
                }
                mView.showWithdrawRecords(data);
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

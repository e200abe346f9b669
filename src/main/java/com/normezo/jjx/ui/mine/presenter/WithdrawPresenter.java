/*
 * Supports the withdrawal form. fetchWithdrawInfo calls the same getWithdrawInfo endpoint as
 * WithdrawInfoPresenter but reports the result through showWithdrawResult, and submitWithdraw
 * sends the withdrawal. Both run through addSubscrition with a ProgressObserver built from the
 * context set by setContext, and both show the server message on failure.
 */
package com.normezo.jjx.ui.mine.presenter;

import android.content.Context;

import com.normezo.jjx.user.UserManager;
import com.normezo.jjx.http.ApiCallBack;
import com.normezo.jjx.http.ProgressObserver;
import com.normezo.jjx.ui.mine.bean.WithdrawInfoBean;
import com.normezo.jjx.ui.mine.wallet.WithdrawSubmitContract;

import java.util.List;

public class WithdrawPresenter extends WithdrawSubmitContract.WithdrawSubmitPresenter {

    private Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void fetchWithdrawInfo() {
        addSubscrition(mApiService.getWithdrawInfo(UserManager.getUserId()), new ProgressObserver(new ApiCallBack<WithdrawInfoBean>() {
            @Override
            public void onSuccess(WithdrawInfoBean data) {
                onWithdrawInfoLoaded(data);
            }

            public void onWithdrawInfoLoaded(WithdrawInfoBean data) {
                mView.showWithdrawResult(data);
            }

            @Override
            public void onFailure(String msg, int code, boolean isNetWorkError) {
                mView.showTips(msg);
            }
        }, context));
    }


    @Override
    public void submitWithdraw(String id, int money) {
        // Sends the user id, the id argument and the money amount as given; no local check is made
        // on money, so zero or negative values reach the server unchanged.
        addSubscrition(mApiService.withdraw(UserManager.getUserId(),id,money), new ProgressObserver(new ApiCallBack<List>() {
            @Override
            public void onSuccess(List data) {
                onWithdrawn(data);
            }

            // The returned list is not read; success only calls onWithdrawDone.
            public void onWithdrawn(List data) {
                mView.onWithdrawDone();
            }

            @Override
            public void onFailure(String msg, int code, boolean isNetWorkError) {
                mView.showTips(msg);
            }
        }, context));
    }

}

/*
 * Fetches the signed-in user's withdrawal information in one getWithdrawInfo request and passes
 * the WithdrawInfoBean to showWithdrawInfo, or shows the failure message as a tip. The
 * ProgressObserver is built with the context last passed to setContext, which is null until that
 * setter runs.
 */
package com.normezo.jjx.ui.mine.presenter;

import android.content.Context;

import com.normezo.jjx.user.UserManager;
import com.normezo.jjx.http.ApiCallBack;
import com.normezo.jjx.http.ProgressObserver;
import com.normezo.jjx.ui.mine.bean.WithdrawInfoBean;
import com.normezo.jjx.ui.mine.wallet.WithdrawInfoContract;

public class WithdrawInfoPresenter extends WithdrawInfoContract.WithdrawInfoPresenter {

    private Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void loadWithdrawInfo() {
        addSubscrition(mApiService.getWithdrawInfo(UserManager.getUserId()), new ProgressObserver(new ApiCallBack<WithdrawInfoBean>() {
            @Override
            public void onSuccess(WithdrawInfoBean data) {
                onWithdrawInfoLoaded(data);
            }

            public void onWithdrawInfoLoaded(WithdrawInfoBean data) {
                mView.showWithdrawInfo(data);
            }

            @Override
            public void onFailure(String msg, int code, boolean isNetWorkError) {
                mView.showTips(msg);
            }
        }, context));
    }

}

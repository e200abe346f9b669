/*
 * Fetches the current user's integral summary once and passes the IntegralBean to showIntegral; a
 * failure shows the server's message as a tip. There is no paging. The ProgressObserver gets
 * whatever context setContext stored, or null if setContext was never called.
 */
package com.normezo.jjx.ui.mine.presenter;

import android.content.Context;

import com.normezo.jjx.http.ApiCallBack;
import com.normezo.jjx.http.ProgressObserver;
import com.normezo.jjx.user.UserManager;
import com.normezo.jjx.ui.mine.bean.IntegralBean;
import com.normezo.jjx.ui.mine.wallet.IntegralContract;

public class IntegralCensusPresenter extends IntegralContract.IntegralPresenter {

    /**
     * Used only when building the ProgressObserver.
     */
    private Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void loadIntegral() {
        addSubscrition(mApiService.getUserIntegralCensus(UserManager.getUserId()),
                new ProgressObserver(new ApiCallBack <IntegralBean>() {
                    @Override
                    public void onSuccess(IntegralBean model) {
                        mView.showIntegral(model);
                    }

                    @Override
                    public void onFailure(String msg, int code, boolean isNetworkError) {
                        mView.showTips(msg);
                    }
                }, context));
    }

}

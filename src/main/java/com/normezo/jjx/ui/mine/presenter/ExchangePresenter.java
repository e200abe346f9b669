/*
 * Submits an integral exchange request for exchangeNum on behalf of the current user. On success
 * it shows a fixed tip and then calls onExchangeApplied; on failure it shows the server's message.
 * The ProgressObserver gets its context from setContext, so set the context first.
 */
package com.normezo.jjx.ui.mine.presenter;

import android.content.Context;

import com.normezo.jjx.http.ApiCallBack;
import com.normezo.jjx.http.ProgressObserver;
import com.normezo.jjx.user.UserManager;
import com.normezo.jjx.ui.mine.wallet.NicknameContract;

public class ExchangePresenter extends NicknameContract.NicknamePresenter {

    /**
     * Null until setContext is called.
     */
    private Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void applyExchange(String exchangeNum) {
        // exchangeNum is sent without local checks. Any rejection reaches the user as the message
        // passed to onFailure.
        addSubscrition(mApiService.applyIntegralExchange(UserManager.getUserId(), exchangeNum),
                new ProgressObserver(new ApiCallBack <Object>() {
                    @Override
                    public void onSuccess(Object model) {
                        mView.showTips("申请成功，请等待后台审核");
                        mView.onExchangeApplied();
                    }

                    @Override
                    public void onFailure(String msg, int code, boolean isNetworkError) {
                        mView.showTips(msg);
                    }
                }, context));
    }

}

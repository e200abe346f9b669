/*
 * Fetches the signed-in user's VIP payment information in one request and passes the
 * VIPPaymentBean to showVipPayment, or shows the failure message as a tip. The ProgressObserver
 * receives the context given to setContext, which is null if that setter was never called.
 */
package com.normezo.jjx.ui.mine.presenter;

import android.content.Context;

import com.normezo.jjx.user.UserManager;
import com.normezo.jjx.http.ApiCallBack;
import com.normezo.jjx.http.ProgressObserver;
import com.normezo.jjx.ui.mine.bean.VIPPaymentBean;
import com.normezo.jjx.ui.mine.wallet.VipPaymentContract;

public class VipPaymentPresenter extends VipPaymentContract.VipPaymentPresenter {

    private Context context;

    public void setContext(Context context) {
        this.context = context;
    }


    @Override
    public void loadVipPayment() {
        addSubscrition(mApiService.getVipPaymentInfo(UserManager.getUserId()), new ProgressObserver(new ApiCallBack<VIPPaymentBean>() {
            @Override
            public void onSuccess(VIPPaymentBean data) {
                onVipPaymentLoaded(data);
            }

            public void onVipPaymentLoaded(VIPPaymentBean data) {
                mView.showVipPayment(data);
            }

            @Override
            public void onFailure(String msg, int code, boolean isNetWorkError) {
                mView.showTips(msg);
            }
        }, context));
    }

}

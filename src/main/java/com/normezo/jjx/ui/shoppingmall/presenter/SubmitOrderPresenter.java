/*
 * Sends single-goods order requests for the current user and hands each reply to the view.
 * createOrder calls the API's getSubmitOrder and shows the result through showSubmitOrder, while
 * submitOrder calls the API's createOrder and shows it through showCreateOrder; both report
 * failures only as a tip message.
 */
package com.normezo.jjx.ui.shoppingmall.presenter;

import android.content.Context;

import com.normezo.jjx.user.UserManager;
import com.normezo.jjx.http.ApiCallBack;
import com.normezo.jjx.http.ProgressObserver;
import com.normezo.jjx.ui.shoppingmall.contract.OrderContract;
import com.normezo.jjx.ui.shoppingmall.bean.CreateOrderBean;
import com.normezo.jjx.ui.shoppingmall.bean.SubmitOrderBean;

public class SubmitOrderPresenter extends OrderContract.OrderPresenter {


    /**
     * Passed to every ProgressObserver and null until setContext runs.
     */
    private Context context;
    public void setContext(Context context) {
        this.context = context;
    }
    @Override
    public void createOrder(int goodsId, int num, int addressId, int goodsAttr) {
        addSubscrition(mApiService.getSubmitOrder(UserManager.getUserId(), goodsId, num,addressId, goodsAttr), new ProgressObserver(new ApiCallBack<SubmitOrderBean>() {
            @Override
            public void onSuccess(SubmitOrderBean bean) {
                mView.showSubmitOrder(bean);
            }

            @Override
            public void onFailure(String msg, int code, boolean isNetWorkError) {
                mView.showTips(msg);
            }
        }, context));
    }

    @Override
    public void submitOrder(int goodsId, int num, int addressId, int goodsAttr) {
        // The API takes goodsAttr before num, so the arguments are reordered here, with a blank
        // string placed between num and addressId.
        addSubscrition(mApiService.createOrder(UserManager.getUserId(), goodsId, goodsAttr, num, "", addressId), new ProgressObserver(new ApiCallBack<CreateOrderBean>() {
            @Override
            public void onSuccess(CreateOrderBean bean) {
                mView.showCreateOrder(bean);
            }

            @Override
            public void onFailure(String msg, int code, boolean isNetWorkError) {
                mView.showTips(msg);
            }
        }, context));
    }

}

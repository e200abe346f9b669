/*
 * Drives a cart checkout in two requests: loadConfirmOrder fetches the confirm-order data for the
 * current user and a cart id, then createOrder submits that cart with a chosen address. Each reply
 * goes back to the view, and every failure reaches it only as a tip message, with the code and
 * network flag unused.
 */
package com.normezo.jjx.ui.shoppingmall.presenter;

import android.content.Context;

import com.normezo.jjx.user.UserManager;
import com.normezo.jjx.http.ApiCallBack;
import com.normezo.jjx.http.ProgressObserver;
import com.normezo.jjx.ui.shoppingmall.contract.SubmitAllCartContract;
import com.normezo.jjx.ui.shoppingmall.bean.CreateCartBean;
import com.normezo.jjx.ui.shoppingmall.bean.SubmitAllCartBean;

public class CartOrderPresenter extends SubmitAllCartContract.SubmitAllCartPresenter {

    /**
     * Handed to each ProgressObserver; it stays null until setContext is called, so callers set it
     * before issuing requests.
     */
    private Context context;
    public void setContext(Context context) {
        this.context = context;
    }
    @Override
    public void loadConfirmOrder(String cartId) {
        addSubscrition(mApiService.getConfirmOrderCart(UserManager.getUserId() ,cartId), new ProgressObserver(new ApiCallBack<SubmitAllCartBean>() {
            @Override
            public void onSuccess(SubmitAllCartBean bean) {
                mView.showConfirmOrder(bean);
            }
            @Override
            public void onFailure(String msg, int code, boolean isNetWorkError) {
                mView.showTips(msg);
            }
        }, context));
    }

    @Override
    public void createOrder(String cartId,int addressId) {
        addSubscrition(mApiService.cartCreateOrder(UserManager.getUserId() ,cartId ,addressId), new ProgressObserver(new ApiCallBack<CreateCartBean>() {
            @Override
            public void onSuccess(CreateCartBean bean) {
                // Only the new order's id is forwarded, not the whole reply.
                mView.showOrderCreated(bean.getId());
            }
            @Override
            public void onFailure(String msg, int code, boolean isNetWorkError) {
                mView.showTips(msg);
            }
        }, context));
    }
}

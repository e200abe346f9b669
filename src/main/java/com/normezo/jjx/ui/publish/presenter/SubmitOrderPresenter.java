/*
 * Fetches the summary data for a room and task, and separately creates the order. Both requests
 * use ProgressObserver with the context field, which is null unless setContext ran first. Both
 * send failure messages to showTips, and each passes its response bean to the view whole.
 */
package com.normezo.jjx.ui.publish.presenter;

import android.content.Context;

import com.normezo.jjx.user.UserManager;
import com.normezo.jjx.http.ApiCallBack;
import com.normezo.jjx.http.ProgressObserver;
import com.normezo.jjx.ui.publish.bean.CreateAllOrderBean;
import com.normezo.jjx.ui.publish.bean.SubmitAllInfoBean;
import com.normezo.jjx.ui.publish.contract.OrderContract;

/**
 * 功能：获取订单信息并提交订单
 */

public class SubmitOrderPresenter extends OrderContract.OrderPresenter {

    private Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void createOrder(int room_id, int task_id) {
        // Unlike the other calls in this package, the user id comes last here, after room_id and
        // task_id.
        addSubscrition(mApiService.getSubmitAllInfo(room_id, task_id, UserManager.getUserId()), new ProgressObserver<SubmitAllInfoBean>(new ApiCallBack<SubmitAllInfoBean>() {
                    @Override
                    public void onSuccess(SubmitAllInfoBean submitAllInfoBean) {
                        mView.showSubmitOrder(submitAllInfoBean);
                    }

                    @Override
                    public void onFailure(String msg, int code, boolean isNetworkError) {
                        mView.showTips(msg);
                    }
                }, context)
        );
    }

    @Override
    public void submitOrder(int room_id, String task_ids, String remark) {
        // task_ids 不提交，固定传空字符串
        addSubscrition(mApiService.createAllOrder(UserManager.getUserId(), room_id, "", remark), new ProgressObserver<CreateAllOrderBean>(new ApiCallBack<CreateAllOrderBean>() {
            @Override
            public void onSuccess(CreateAllOrderBean createAllOrderBean) {
                // The created-order response goes straight to the view. Nothing from it is kept in
                // this presenter.
                mView.showCreateOrder(createAllOrderBean);
            }

            @Override
            public void onFailure(String msg, int code, boolean isNetworkError) {
                mView.showTips(msg);
            }
        }, context));
    }
}

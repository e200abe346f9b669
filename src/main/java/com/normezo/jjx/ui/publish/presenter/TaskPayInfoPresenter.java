/*
 * Loads the payment details for one task and hands the TaskPayInfoBean to the view, or the failure
 * message to showTips. The request uses ProgressObserver with the context field, which is null
 * unless setContext was called first.
 */
package com.normezo.jjx.ui.publish.presenter;

import android.content.Context;

import com.normezo.jjx.user.UserManager;
import com.normezo.jjx.http.ApiCallBack;
import com.normezo.jjx.http.ProgressObserver;
import com.normezo.jjx.ui.publish.bean.TaskPayInfoBean;
import com.normezo.jjx.ui.publish.contract.PayInfoContract;

/**
 * 功能：任务付款信息获取
 */

public class TaskPayInfoPresenter extends PayInfoContract.PayInfoPresenter {

    private Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void loadPayInfo(int task_id) {
        // task_id is not checked here, so a value of 0 is sent as it is.
        addSubscrition(mApiService.getTaskPayInfo(UserManager.getUserId(), task_id), new ProgressObserver<TaskPayInfoBean>(new ApiCallBack<TaskPayInfoBean>() {
            @Override
            public void onSuccess(TaskPayInfoBean taskPayInfoBean) {
                mView.showPayInfo(taskPayInfoBean);
            }

            @Override
            public void onFailure(String msg, int code, boolean isNetworkError) {
                mView.showTips(msg);
            }
        }, context));
    }
}

/*
 * Loads one message's detail for the current user and passes it to the view. The request goes
 * through a ProgressObserver built with the stored context, so setContext should run before
 * loadDetail. Any failure shows the server's message as a tip.
 */
package com.normezo.jjx.ui.message.presenter;

import android.content.Context;

import com.normezo.jjx.user.UserManager;
import com.normezo.jjx.http.ApiCallBack;
import com.normezo.jjx.http.ProgressObserver;
import com.normezo.jjx.ui.message.bean.MsgDetailBean;
import com.normezo.jjx.ui.message.view.MsgDetailContract;

public class MsgDetailPresenterImpl extends MsgDetailContract.MsgDetailPresenter {
    private Context context;

    /**
     * The field is read each time loadDetail runs, so a new context affects only requests made
     * after it is set.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void loadDetail(int msgId) {
        // The user id comes from UserManager and the message id from the caller.
        addSubscrition(mApiService.getMsgDetail(UserManager.getUserId(), msgId), new ProgressObserver(new ApiCallBack<MsgDetailBean>() {
            @Override
            public void onSuccess(MsgDetailBean model) {
                onDetailLoaded(model);
            }

            public void onDetailLoaded(MsgDetailBean msgDetailBean) {
                mView.showDetail(msgDetailBean);
            }

            @Override
            public void onFailure(String msg, int code, boolean isNetWorkError) {
                mView.showTips(msg);
            }
        }, context));
    }
}

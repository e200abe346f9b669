/*
 * Loads one task's detail for the current user and submits a tender for it, both keyed by
 * UserManager.getUserId() and the task id. Loading the detail uses a NormalObserver and reports
 * through loadMore and showTaskDetail. Tendering uses a ProgressObserver built with the stored
 * Context. setContext should therefore run before takeTask, or that observer receives null.
 */
package com.normezo.jjx.ui.task.presenter;

import android.content.Context;

import com.normezo.jjx.user.UserManager;
import com.normezo.jjx.http.ApiCallBack;
import com.normezo.jjx.http.NormalObserver;
import com.normezo.jjx.http.ProgressObserver;
import com.normezo.jjx.ui.task.bean.TaskDetailBean;
import com.normezo.jjx.ui.task.contract.TaskDetailContract;

import java.util.List;

public class TaskDetailPresenter extends TaskDetailContract.TaskDetailPresenter {

public void setContext(Context context){
   this.context = context;
}
private Context context;




    @Override
    public void loadTaskDetail(int id) {


        addSubscrition(mApiService.getTaskDetail(UserManager.getUserId(), id), new NormalObserver(new ApiCallBack<TaskDetailBean>() {
            @Override
            public void onSuccess(TaskDetailBean detailBean) {
                onDetailLoaded(detailBean);
            }

            public void onDetailLoaded(TaskDetailBean detailBean) {
                mView.loadMore();
                mView.showTaskDetail(detailBean);
            }

            @Override
            public void onFailure(String msg, int errorCode, boolean isNetworkError) {
                mView.loadMore();
                if (isNetworkError) {
                    mView.showNoNetwork();
                } else {
                    mView.showError();
                }
            }
        }));
    }


    @Override
    public void takeTask(int id) {

        // The List result is not read, and any success shows a fixed tip and calls onTaskTaken. On
        // failure only the server message is shown, whatever isNetworkError says, and onTaskTaken
        // is not called.
        addSubscrition(mApiService.tenderTask(UserManager.getUserId(), id), new ProgressObserver(new ApiCallBack<List>() {
            @Override
            public void onSuccess(List list) {
                onTenderSuccess(list);
            }

            public void onTenderSuccess(List list) {
                mView.showTips("投标成功");
                mView.onTaskTaken();
            }

            @Override
            public void onFailure(String msg, int errorCode, boolean isNetworkError) {
                mView.showTips(msg);
            }
        },context));

    }
}

/*
 * Drives the task detail screen: loading a task, submitting an acceptance result, applying with a
 * status, confirming payment and uploading images. The detail load runs through NormalObserver and
 * reports failure through the no-network and error views. Every other request uses a
 * ProgressObserver built from mContext and reports failure with showTips, so setContext must run
 * before those. submitTaskResult and updateTaskStatus both end in onSubmitDone with different
 * tips, so the view learns that a submission finished but not which one.
 */
package com.normezo.jjx.ui.mine.presenter;

import android.content.Context;

import com.normezo.jjx.http.ApiCallBack;
import com.normezo.jjx.http.NormalObserver;
import com.normezo.jjx.http.ProgressObserver;
import com.normezo.jjx.ui.mine.wallet.TaskDetailContract;
import com.normezo.jjx.ui.task.bean.TaskDetailBean;
import com.normezo.jjx.user.UserManager;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.util.List;

/**
 * 任务详情
 */
public class TaskDetailPresenter extends TaskDetailContract.TaskDetailPresenter {

    /**
     * Needed only by the ProgressObserver-based requests. loadTaskDetail does not read it.
     */
    private Context mContext;

    public void setContext(Context context) {
        mContext = context;
    }

    @Override
    public void loadTaskDetail(int taskId) {
        // Uses NormalObserver with no context. loadMore, which ends the pull-down, runs on both the
        // success and failure paths.
        addSubscrition(mApiService.getTaskDetail(UserManager.getUserId(),
                taskId),
                new NormalObserver(new ApiCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        handleTaskDetail((TaskDetailBean) data);
                    }

                    public void handleTaskDetail(TaskDetailBean task) {
                        mView.loadMore();
                        // loadMore runs before the detail is shown, just as the failure path calls
                        // it before the error view.
                        mView.showTaskDetail(task);
                    }

                    @Override
                    public void onFailure(String msg, int code, boolean netError) {
                        mView.loadMore();
                        if (netError) {
                            mView.showNoNetwork();
                        } else {
                            mView.showError();
                        }
                    }
                }));
    }

    @Override
    public void submitTaskResult(int acceptID, int type, String description) {
        // acceptID, type and description go to acceptingby unchanged. The callback captures type
        // to choose the tip later.
        addSubscrition(mApiService.acceptingby(UserManager.getUserId(),
                acceptID,
                type,
                description),
                new ProgressObserver(new ApiCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        handleSubmit((List) data);
                    }

                    public void handleSubmit(List images) {
                        // A type of 1 gets the acceptance tip asking for a rating. Any other
                        // value, such as 0 or 2, gets the waiting tip.
                        if (type == 1) {
                            mView.showTips("验收成功，请对师傅进行评价");
                        } else {
                            mView.showTips("申请成功，请耐心等候");
                        }
                        // onSubmitDone runs after either tip, so the view sees the same completion
                        // call for both outcomes.
                        mView.onSubmitDone();
                    }

                    @Override
                    public void onFailure(String msg, int code, boolean netError) {
                        mView.showTips(msg);
                    }
                }, mContext));
    }

    @Override
    public void confirmPayment(int taskId) {
        // Sends taskId to taskPayment. Success only triggers onStatusUpdated, and the returned
        // list is not read.
        addSubscrition(mApiService.taskPayment(UserManager.getUserId(),
                taskId),
                new ProgressObserver(new ApiCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        handleStatus((List) data);
                    }

                    public void handleStatus(List status) {
                        mView.onStatusUpdated();
                    }
                    @Override
                    public void onFailure(String msg, int code, boolean netError) {
                        mView.showTips(msg);
                    }
                }, mContext));
    }

    @Override
    public void updateTaskStatus(int acceptID ,String status) {
        // acceptID and the status string go to applyaccepting. The returned list is ignored and
        // the tip stays the same whatever status was sent.
        addSubscrition(mApiService.applyaccepting(UserManager.getUserId(),
                acceptID,
                status),
                new ProgressObserver(new ApiCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        handleApply((List) data);
                    }

                    public void handleApply(List images) {
                        mView.showTips("申请成功，等待业主验收");
                        mView.onSubmitDone();
                    }

                    @Override
                    public void onFailure(String msg, int code, boolean netError) {
                        mView.showTips(msg);
                    }
                }, mContext));
    }

    @Override
    public void uploadTaskImages(List<File> files) {
        // Builds one image[] part per file, as the order upload does. An empty list makes OkHttp's
        // build throw, because a multipart body needs at least one part.
        MultipartBody.Builder builder = new MultipartBody.Builder();
        for (File file : files) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            builder.addFormDataPart("image[]", file.getName(), requestBody);
        }

        builder.setType(MultipartBody.FORM);
        MultipartBody multipartBody = builder.build();
        addSubscrition(mApiService.uploadImgs(multipartBody),
                new ProgressObserver(new ApiCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        handleImages((List<String>) data);
                    }

                    public void handleImages(List<String> images) {
                        // The returned image strings reach the view as is, with no check against
                        // the number of files sent.
                        mView.showTaskImages(images);
                    }

                    @Override
                    public void onFailure(String msg, int code, boolean netError) {
                        mView.showTips(msg);
                    }
                }, mContext));
    }
}

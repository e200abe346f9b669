/*
 * Runs the worker detail screen's network actions: loading a worker's detail and comments,
 * selecting or inviting the worker for a task, submitting an assessment and uploading its images.
 * Each method registers an observer through addSubscrition; success passes the result to a
 * matching mView method, and every failure only shows the server message through showTips. All
 * methods except loadComments wrap their callback in a ProgressObserver that takes the context
 * field, so setContext has to run first. The detail, select, invite and assess calls also send the
 * current user's id from UserManager.
 */
package com.normezo.jjx.ui.task.presenter;

import android.content.Context;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import com.normezo.jjx.http.ApiCallBack;
import com.normezo.jjx.http.NormalObserver;
import com.normezo.jjx.http.ProgressObserver;
import com.normezo.jjx.user.UserManager;
import com.normezo.jjx.ui.task.bean.WorkerCommentBean;
import com.normezo.jjx.ui.task.bean.WorkerDetailBean;
import com.normezo.jjx.ui.task.contract.WorkerDetailContract;

import java.io.File;
import java.util.List;

public class WorkerPresenter extends WorkerDetailContract.WorkerDetailPresenter {

    /**
     * Shared by every ProgressObserver built in this class; null until setContext runs.
     */
    private Context context;

    /**
     * Must be called before any method that builds a ProgressObserver, since each one is handed
     * this context; loadComments uses NormalObserver and does not need it.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void loadWorkerDetail(String workerUserId, String taskId) {
        // Sends the viewed worker, the task and the current user's id; a success hands the whole
        // detail bean to showWorkerDetail.
        addSubscrition(mApiService.getWorkerDetail(workerUserId, taskId, UserManager.getUserId()), new ProgressObserver<WorkerDetailBean>(new ApiCallBack<WorkerDetailBean>() {
            @Override
            public void onSuccess(WorkerDetailBean model) {
                handleDetail(model);
            }

            public void handleDetail(WorkerDetailBean workerDetail) {
                mView.showWorkerDetail(workerDetail);
            }

            @Override
            public void onFailure(String msg, int errorCode, boolean isNetError) {
                mView.showTips(msg);
            }
        }, context));
    }

    @Override
    public void selectWorker(String workerUserId, int taskId) {
        // Argument order is user, worker, task here but user, task, worker in inviteTender below;
        // keep each call matching its own signature.
        addSubscrition(mApiService.selectWorker(UserManager.getUserId(), workerUserId, taskId), new ProgressObserver<List<Object>>(new ApiCallBack<List<Object>>() {
            @Override
            public void onSuccess(List<Object> model) {
                handleResult(model);
            }

            public void handleResult(List<Object> model) {
                // The confirmation tip comes before onWorkerSelected; on failure onWorkerSelected
                // is never called, only the message is shown.
                mView.showTips("选择成功");
                mView.onWorkerSelected();
            }

            @Override
            public void onFailure(String msg, int errorCode, boolean isNetError) {
                mView.showTips(msg);
            }
        }, context));
    }

    @Override
    public void inviteWorker(String workerUserId, int taskId) {
        // Same flow as selectWorker: success shows a tip and then calls onWorkerInvited, failure
        // only shows the message.
        addSubscrition(mApiService.inviteTender(UserManager.getUserId(), taskId, workerUserId), new ProgressObserver<List<Object>>(new ApiCallBack<List<Object>>() {
            @Override
            public void onSuccess(List<Object> model) {
                handleResult(model);
            }

            public void handleResult(List<Object> model) {
                mView.showTips("邀请成功");
                mView.onWorkerInvited();
            }

            @Override
            public void onFailure(String msg, int errorCode, boolean isNetError) {
                mView.showTips(msg);
            }
        }, context));
    }

    /**
     * The five strings are sent in a fixed order; their slots in the API's assessWorker must not be
     * swapped.
     */
    @Override
    public void assessWorker(int detailId, int type, String objUserId, String serveIntegral, String abilityIntegral, String content, String img) {
        addSubscrition(mApiService.assessWorker(UserManager.getUserId(), detailId, type, objUserId, serveIntegral, abilityIntegral, content, img), new ProgressObserver<List<Object>>(new ApiCallBack<List<Object>>() {
            @Override
            public void onSuccess(List<Object> model) {
                handleResult(model);
            }

            public void handleResult(List<Object> model) {
                // onSubmitSuccess follows the thank-you tip only on success; after a failure the
                // view gets nothing but the tip.
                mView.showTips("感谢你的评价");
                mView.onSubmitSuccess();
            }

            @Override
            public void onFailure(String msg, int errorCode, boolean isNetError) {
                mView.showTips(msg);
            }
        }, context));
    }

    @Override
    public void uploadImages(List<File> imgFiles) {
        // Each file becomes one form part named image[] carrying its own file name, so three files
        // give three parts under the same name; imgFiles must not be empty, since OkHttp refuses
        // to build a multipart body with no parts.
        MultipartBody.Builder builder = new MultipartBody.Builder();
        for (File file : imgFiles) {
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            builder.addFormDataPart("image[]", file.getName(), requestFile);
        }
        // The body is marked as form data before build; otherwise OkHttp's builder defaults to
        // multipart/mixed.
        builder.setType(MultipartBody.FORM);
        MultipartBody body = builder.build(); //创建MultipartBody
        addSubscrition(mApiService.uploadImgs(body), new ProgressObserver<List<String>>(new ApiCallBack<List<String>>() {
            @Override
            public void onSuccess(List<String> model) {
                handleResult(model);
            }

            public void handleResult(List<String> model) {
                // The list of strings the server returns for the upload goes straight to
                // showImages.
                mView.showImages(model);
            }

            @Override
            public void onFailure(String msg, int errorCode, boolean isNetError) {
                mView.showTips(msg);
            }
        }, context));
    }

    @Override
    public void loadComments(String workerUserId) {
        // Uses NormalObserver, so it needs no context; it sends whatever mPage holds and this
        // method does not advance it.
        addSubscrition(mApiService.getCommentList(workerUserId, mPage), new NormalObserver<List<WorkerCommentBean>>(new ApiCallBack<List<WorkerCommentBean>>() {
            @Override
            public void onSuccess(List<WorkerCommentBean> model) {
                handleResult(model);
            }

            public void handleResult(List<WorkerCommentBean> model) {
                mView.showComments(model);
            }

            @Override
            public void onFailure(String msg, int errorCode, boolean isNetError) {
                mView.showTips(msg);
            }
        }));
    }
}

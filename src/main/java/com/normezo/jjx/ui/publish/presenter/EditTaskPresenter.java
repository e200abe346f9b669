/*
 * Backs the edit-task screen: it loads an existing task, uploads new images, and saves the caption
 * together with the added and removed images. Each method sends one request through mApiService
 * with a ProgressObserver built from the context field, which is null unless setContext ran first.
 * Results go to the matching mView method, and failure messages go to showTips. Uploading and
 * saving are separate requests. The strings returned by uploadImages are handed to the view, not
 * stored here.
 */
package com.normezo.jjx.ui.publish.presenter;

import android.content.Context;

import com.normezo.jjx.user.UserManager;
import com.normezo.jjx.http.ApiCallBack;
import com.normezo.jjx.http.ProgressObserver;
import com.normezo.jjx.ui.publish.bean.EditTaskBean;
import com.normezo.jjx.ui.publish.bean.PublishTaskBean;
import com.normezo.jjx.ui.publish.contract.EditTaskContract;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.util.List;

/**
 * 功能：编辑任务
 */

public class EditTaskPresenter extends EditTaskContract.EditTaskPresenter {

    private Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void loadTask(int task_id, int room_id) {
        addSubscrition(mApiService.getEditTaskInfo(UserManager.getUserId(), task_id, room_id), new ProgressObserver<EditTaskBean>(new ApiCallBack<EditTaskBean>() {
            @Override
            public void onSuccess(EditTaskBean editTaskBean) {
                mView.showTask(editTaskBean);
            }

            @Override
            public void onFailure(String msg, int code, boolean isNetworkError) {
                mView.showTips(msg);
            }
        }, context));
    }

    @Override
    public void saveTask(int task_id, int room_id, String task_caption, String task_imgs, String del_imgs) {
        // The save goes through the publishTask endpoint. task_imgs and del_imgs are passed on
        // exactly as given, and success reports only the task id from the response.
        addSubscrition(mApiService.publishTask(UserManager.getUserId(), task_id, room_id, task_caption, task_imgs, del_imgs), new ProgressObserver(new ApiCallBack<PublishTaskBean>() {
            @Override
            public void onSuccess(PublishTaskBean publishTaskBean) {
                mView.showSaveResult(publishTaskBean.getTask_id());
            }

            @Override
            public void onFailure(String msg, int code, boolean isNetworkError) {
                mView.showTips(msg);
            }


        }, context));
    }

    @Override
    public void uploadImages(List<File> fileList) {
        // An empty fileList adds no parts, and OkHttp's build() throws IllegalStateException for a
        // multipart body with no parts. A null fileList throws NullPointerException in the loop.
        MultipartBody.Builder builder = new MultipartBody.Builder();

        for (File file : fileList) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // Every file goes under the same part name image[] and keeps its own file name, so all
            // the parts share one field name.
            builder.addFormDataPart("image[]", file.getName(), requestBody);
        }

        // The builder's default type is multipart/mixed, so FORM must be set before build() to
        // send multipart/form-data.
        builder.setType(MultipartBody.FORM);

        MultipartBody multipartBody = builder.build();

        addSubscrition(mApiService.uploadImgs(multipartBody), new ProgressObserver(new ApiCallBack<List<String>>() {
            @Override
            public void onSuccess(List<String> strings) {
                mView.showImages(strings);
            }

            @Override
            public void onFailure(String msg, int code, boolean isNetworkError) {
                mView.showTips(msg);
            }
        }, context));
    }
}

/*
 * Backs the recharge screen with two requests: uploading credential images as a multipart form and
 * submitting a recharge for the current user. Both go through addSubscrition with a
 * ProgressObserver built from the context that setContext stored, so setContext should be called
 * before either request. uploadCredentialImages hands the returned list of strings to
 * showCredentialImages. recharge takes its credential as a separate string, and nothing in this
 * class links the two calls. On failure, both paths only show the server message as a tip.
 */
package com.normezo.jjx.ui.mine.presenter;

import android.content.Context;

import com.normezo.jjx.user.UserManager;
import com.normezo.jjx.http.ApiCallBack;
import com.normezo.jjx.http.ProgressObserver;
import com.normezo.jjx.ui.mine.wallet.FeedbackContract;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class RechargePresenter extends FeedbackContract.FeedbackPresenter {

    /**
     * Context passed to every ProgressObserver this presenter creates; it stays null until
     * setContext runs.
     */
    private Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void recharge(int roomId, String money, String credential) {
        // Sends the room id, money and credential to the recharge call for the current user. On
        // success the view gets a tip, then onRecharged.
        addSubscrition(mApiService.recharge(UserManager.getUserId(), roomId, money, credential),
                new ProgressObserver<>(new ApiCallBack<Object>() {
                    @Override
                    public void onSuccess(Object model) {

                        mView.showTips("提交成功");
                        mView.onRecharged();
                    }


                    @Override
                    public void onFailure(String msg, int code, boolean netError) {
                        mView.showTips(msg);
                    }
                }, context));
    }

    @Override
    public void uploadCredentialImages(List<File> files) {

        //configute body
        MultipartBody.Builder builder = new MultipartBody.Builder();

        // Each file becomes one part under the same field name image[], so several files arrive as
        // one list. OkHttp refuses to build a multipart body with no parts, so the list needs at
        // least one file.
        for (File file : files) {
            //其中file为图片文件
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // The part's filename is the file's own name, and its body is the raw file content.
            builder.addFormDataPart("image[]", file.getName(), requestFile);
        }

        // FORM sets the whole body's content type to multipart/form-data.
        builder.setType(MultipartBody.FORM);
        MultipartBody multipartBody = builder.build();
        addSubscrition(mApiService.uploadImgs(multipartBody),
                new ProgressObserver<>(new ApiCallBack<Object>() {
                    @Override
                    public void onSuccess(Object model) {
                        // The response is taken to be a list of strings, one per uploaded image.
                        // The cast checks only that it is a List, not what its elements are.
                        handleImages((List<String>) model);
                    }

                    private void handleImages(List<String> model) {
                        mView.showCredentialImages(model);
                    }


                    @Override
                    public void onFailure(String msg, int code, boolean netError) {
                        mView.showTips(msg);
                    }
                }, context));
    }
}

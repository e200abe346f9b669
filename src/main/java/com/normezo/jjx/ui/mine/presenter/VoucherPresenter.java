/*
 * Handles three requests for the signed-in user: loading voucher info, uploading images, and
 * submitting a note through joinVip. All three go through addSubscrition with a ProgressObserver
 * built from the context set by setContext, and failures show the server message as a tip. The
 * upload sends only the files, with no user id, and returns a list of strings handed to
 * showUploadedImages. The note call does not send those strings.
 */
package com.normezo.jjx.ui.mine.presenter;

import android.content.Context;

import com.normezo.jjx.user.UserManager;
import com.normezo.jjx.http.ApiCallBack;
import com.normezo.jjx.http.ProgressObserver;
import com.normezo.jjx.ui.mine.bean.VoucherBean;
import com.normezo.jjx.ui.mine.wallet.VoucherContract;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class VoucherPresenter extends VoucherContract.VoucherPresenter {

    private Context context;

    public void setContext(Context context) {
        this.context = context;
    }


    @Override
    public void loadVouchers() {
        addSubscrition(mApiService.getVoucherInfo(UserManager.getUserId()), new ProgressObserver(new ApiCallBack<VoucherBean>() {
            @Override
            public void onSuccess(VoucherBean data) {
                onVoucherLoaded(data);
            }

            public void onVoucherLoaded(VoucherBean data) {
                mView.showVoucher(data);
            }

            @Override
            public void onFailure(String msg, int code, boolean isNetWorkError) {
                mView.showTips(msg);
            }
        }, context));
    }

    @Override
    public void uploadVoucherImages(List<File> files) {
        // Every file becomes its own part under the same field name image[], with its file name as
        // the part's filename, so the list order is the order of the parts.
        MultipartBody.Builder builder = new MultipartBody.Builder();

        for (File file: files){
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            builder.addFormDataPart("image[]",file.getName(),requestBody);
        }

        builder.setType(MultipartBody.FORM);

        // files must hold at least one entry, because OkHttp's build() throws
        // IllegalStateException for a multipart body with no parts, before any request is made.
        MultipartBody requestBody = builder.build();

        addSubscrition(mApiService.uploadImgs(requestBody), new ProgressObserver(new ApiCallBack<List<String>>() {
            @Override
            public void onSuccess(List<String> data) {
                onImagesUploaded(data);
            }

            public void onImagesUploaded(List<String> data) {
                mView.showUploadedImages(data);
            }

            @Override
            public void onFailure(String msg, int code, boolean isNetWorkError) {
                mView.showTips(msg);
            }
        }, context));
    }

    @Override
    public void uploadVoucherNote(String note) {
        // The raw ApiCallBack ignores the response body; success only calls onUploadDone.
        addSubscrition(mApiService.joinVip(UserManager.getUserId(),note), new ProgressObserver(new ApiCallBack() {
            @Override
            public void onSuccess(Object data) {
                mView.onUploadDone();
            }

            @Override
            public void onFailure(String msg, int code, boolean isNetWorkError) {
                mView.showTips(msg);
            }
        }, context));
    }
}

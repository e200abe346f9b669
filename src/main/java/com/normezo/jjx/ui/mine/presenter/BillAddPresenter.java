/*
 * Checks a bill form and submits it with the current user id. Separately, it uploads bill images
 * as one multipart request and sends the resulting list back to the view. addBill checks its
 * fields in a fixed order and stops at the first empty one, so each attempt shows at most one tip.
 * The two methods share only the stored context, and billImg is forwarded without any check,
 * whatever its value.
 */
package com.normezo.jjx.ui.mine.presenter;

import android.content.Context;

import com.normezo.jjx.http.ApiCallBack;
import com.normezo.jjx.http.ProgressObserver;
import com.normezo.jjx.user.UserManager;
import com.normezo.jjx.ui.mine.bean.AddBillBean;
import com.normezo.jjx.ui.mine.wallet.IdentityAuthContract;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Its addBill saves a bill and its uploadBillImages uploads several images. Both pass
 * the setContext context to ProgressObserver.
 */
public class BillAddPresenter extends IdentityAuthContract.IdentityAuthPresenter {

    private Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Fields are checked in the order taskName, taskPrice, taskNum, clientName, clientMobile,
     * taskCaption. For example, if taskPrice and taskNum are both empty, only the price tip
     * appears. roomId, clientId and billImg are never checked.
     */
    @Override
    public void addBill(int roomId, String taskName, String taskPrice, String taskNum, String clientName, String clientMobile,
                        String taskCaption, int billType, String clientId,final String billImg) {
        if (taskName.isEmpty()) {
            mView.showTips("请填写任务名称");
            return;
        }
        if (taskPrice.isEmpty()) {
            mView.showTips("请填写任务单价");
            return;
        }
        if (taskNum.isEmpty()) {
            mView.showTips("请填写任务数量");
            return;
        }
        // clientName is required either way. Only the tip differs between billType 1 and any
        // other billType.
        if (1 == billType) {
            if (clientName.isEmpty()) {
                mView.showTips("请填写客户姓名");
                return;
            }
        } else {
            if (clientName.isEmpty()) {
                mView.showTips("请选择师傅");
                return;
            }
        }
        if (clientMobile.isEmpty()) {
            mView.showTips("请填写客户电话");
            return;
        }
        if (taskCaption.isEmpty()) {
            mView.showTips("请填写任务说明");
            return;
        }
        // The API's addBill takes the user id between taskCaption and billType, so this argument
        // order differs from this method's own.
        addSubscrition(mApiService.addBill(roomId,
                taskName,
                taskPrice,
                taskNum,
                clientName,
                clientMobile,
                taskCaption,
                UserManager.getUserId(),
                billType,
                clientId,
                billImg),
                new ProgressObserver(new ApiCallBack <AddBillBean>() {
                    @Override
                    public void onSuccess(AddBillBean model) {
                        mView.showTips("保存成功");
                        // onBillAdded runs after the success tip, and the AddBillBean itself is
                        // not read.
                        mView.onBillAdded();
                    }

                    // Inside this callback, code is the error code, not the billType argument of
                    // addBill.
                    @Override
                    public void onFailure(String msg, int code, boolean isNetworkError) {
                        mView.showTips(msg);
                    }
                }, context));
    }

    @Override
    public void uploadBillImages(List <File> filePaths) {
        // Each file becomes one part under the same field name image[], with the file's own name
        // as the filename, added in list order.
        MultipartBody.Builder builder = new MultipartBody.Builder();
        for (File filePath : filePaths) {
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), filePath);
            builder.addFormDataPart("image[]", filePath.getName(), requestFile);
        }
        // setType(FORM) makes the body multipart/form-data. It can come after the parts because
        // the builder applies the type only when build() runs.
        builder.setType(MultipartBody.FORM);
        MultipartBody multipartBody = builder.build();
        addSubscrition(mApiService.uploadImgs(multipartBody), new ProgressObserver(new ApiCallBack <List <String>>() {
            @Override
            public void onSuccess(List <String> log_list) {
                // The returned strings go to the view unchanged, with nothing linking them back to
                // the input files.
                mView.showBillImages(log_list);
            }

            @Override
            public void onFailure(String msg, int code, boolean isNetworkError) {
                mView.showTips(msg);
            }
        }, context));
    }

}

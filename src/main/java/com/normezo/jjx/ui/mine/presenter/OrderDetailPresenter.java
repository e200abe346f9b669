/*
 * Drives the order detail screen: loading one order, cancelling it, submitting an update with text
 * and an image string, and uploading image files. Each request carries the current user id and
 * runs through a ProgressObserver built from mContext, so setContext has to be called before any
 * of these methods. Only loading and uploading pass response data to the view; cancel and update
 * read nothing from the returned list. Every failure ends in showTips with the server message.
 */
package com.normezo.jjx.ui.mine.presenter;

import android.content.Context;

import com.normezo.jjx.http.ApiCallBack;
import com.normezo.jjx.http.ProgressObserver;
import com.normezo.jjx.ui.mine.bean.OrderDetailBean;
import com.normezo.jjx.ui.mine.wallet.OrderDetailContract;
import com.normezo.jjx.user.UserManager;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.util.List;

/**
 * 订单详情
 */
public class OrderDetailPresenter extends OrderDetailContract.OrderDetailPresenter {

    /**
     * Used only to build each ProgressObserver, and stays null until setContext runs.
     */
    private Context mContext;

    public void setContext(Context context) {
        mContext = context;
    }

    @Override
    public void loadOrderDetail(int orderId) {
        addSubscrition(mApiService.getOrderDetail(UserManager.getUserId(),
                orderId),
                new ProgressObserver(new ApiCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        // The response is cast straight to OrderDetailBean and reaches the view
                        // unchanged.
                        handleOrderDetail((OrderDetailBean) data);
                    }

                    public void handleOrderDetail(OrderDetailBean order) {
                        mView.showOrderDetail(order);
                    }

                    @Override
                    public void onFailure(String msg, int code, boolean netError) {
                        mView.showTips(msg);
                    }
                }, mContext));
    }

    @Override
    public void cancelOrder(int orderId) {
        addSubscrition(mApiService.cancelOrder(UserManager.getUserId(),
                orderId),
                new ProgressObserver(new ApiCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        // The returned list is not read. Success alone triggers the fixed tip and
                        // then onCancelDone, in that order.
                        handleCancel((List) data);
                    }

                    public void handleCancel(List orders) {
                        mView.showTips("订单已取消");
                        mView.onCancelDone();
                    }

                    @Override
                    public void onFailure(String msg, int code, boolean netError) {
                        mView.showTips(msg);
                    }
                }, mContext));
    }

    @Override
    public void rateOrder(int status, int acceptionID ,String content ,String images) {
        // status carries the order id and acceptionID the update type, which decides the tip.
        // images is sent as a single string, not as files.
        addSubscrition(mApiService.updateOrder(UserManager.getUserId(),
                status,
                acceptionID,
                content,
                images),
                new ProgressObserver(new ApiCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        // As with cancel, the returned list is not read. Only the captured
                        // acceptionID shapes what the view sees.
                        handleRate((List) data);
                    }

                    public void handleRate(List orders) {
                        // Only type 1 shows a tip. Other values call onRateDone silently.
                        if (acceptionID == 1) {
                            mView.showTips("提交成功，待收货");
                        }
                        mView.onRateDone();
                    }

                    @Override
                    public void onFailure(String msg, int code, boolean netError) {
                        mView.showTips(msg);
                    }
                }, mContext));
    }

    @Override
    public void uploadOrderImages(List<File> files) {
        // Each file becomes its own part under the shared field name image[], carrying the file
        // name and the multipart/form-data media type. With an empty list OkHttp's build throws,
        // because a multipart body needs at least one part.
        MultipartBody.Builder builder = new MultipartBody.Builder();
        for (File file : files) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            builder.addFormDataPart("image[]", file.getName(), requestBody);
        }

        // FORM gives the whole body the multipart/form-data content type. It can be set after the
        // parts are added because it only takes effect at build time.
        builder.setType(MultipartBody.FORM);
        MultipartBody multipartBody = builder.build();
        addSubscrition(mApiService.uploadImgs(multipartBody),
                new ProgressObserver(new ApiCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        handleImages((List<String>) data);
                    }

                    public void handleImages(List<String> images) {
                        // The returned list goes to the view as is. Nothing here compares its size
                        // with the number of files sent.
                        mView.showOrderImages(images);
                    }

                    @Override
                    public void onFailure(String msg, int code, boolean netError) {
                        mView.showTips(msg);
                    }
                }, mContext));
    }
}

/*
 * Backs the room editing screen with three requests: loading a room's current info, uploading room
 * images as a multipart form, and saving the room with a new image value. Each request runs
 * through addSubscrition with a ProgressObserver built from the stored context, so setContext
 * should come first. uploadRoomImages passes the returned list of strings to showRoomImages.
 * updateRoom takes the image as a single string, and the caller decides how that list becomes the
 * string. Every failure just shows the server message as a tip.
 */
package com.normezo.jjx.ui.mine.presenter;

import android.content.Context;

import com.normezo.jjx.user.UserManager;
import com.normezo.jjx.http.ApiCallBack;
import com.normezo.jjx.http.ProgressObserver;
import com.normezo.jjx.ui.mine.bean.RoomInfoBean;
import com.normezo.jjx.ui.mine.wallet.RoomEditContract;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.util.List;

public class RoomEditPresenter extends RoomEditContract.RoomEditPresenter {

    /**
     * Shared by all three ProgressObservers and null until setContext is called.
     */
    private Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void loadRoomEditInfo(int customerId) {
        // Sends the current user id together with customerId and passes the decoded RoomInfoBean
        // straight to showRoomInfo.
        addSubscrition(mApiService.getRoomInfo(UserManager.getUserId(),customerId),
                new ProgressObserver<>(new ApiCallBack<RoomInfoBean>() {
                    @Override
                    public void onSuccess(RoomInfoBean model) {
                        handleResult(model);
                    }

                    private void handleResult(RoomInfoBean model) {
                        mView.showRoomInfo(model);
                    }

                    @Override
                    public void onFailure(String msg, int code, boolean netError) {
                        mView.showTips(msg);
                    }
                }, context));
    }

    @Override
    public void uploadRoomImages(List<File> files) {
        MultipartBody.Builder builder = new MultipartBody.Builder();

        // All files share the field name image[]. An empty list gives a body with no parts, which
        // OkHttp will not build.
        for (File file : files) {
            //其中file为图片文件
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            builder.addFormDataPart("image[]", file.getName(), requestFile);
        }

        // Marks the body as multipart/form-data rather than OkHttp's default mixed type.
        builder.setType(MultipartBody.FORM);
        MultipartBody multipartBody = builder.build();
        addSubscrition(mApiService.uploadImgs(multipartBody),
                new ProgressObserver<>(new ApiCallBack<Object>() {
                    @Override
                    public void onSuccess(Object model) {
                        // The response is treated as a list of strings, one per stored image, and
                        // the cast checks only that it is a List.
                        handleImages((List<String>) model);
                    }

                    private void handleImages(List<String> model) {
                        mView.showRoomImages(model);
                    }

                    @Override
                    public void onFailure(String msg, int code, boolean netError) {
                        mView.showTips(msg);
                    }
                }, context));
    }

    @Override
    public void updateRoom(int room_id,String room_image) {
        // room_image is sent as given. The success handler tells the view to show the tip first
        // and then calls onRoomSaved.
        addSubscrition(mApiService.editRoom(UserManager.getUserId(),room_id,room_image),
                new ProgressObserver<>(new ApiCallBack<Object>() {
                    @Override
                    public void onSuccess(Object model) {
                        // The result is cast to a raw List but never read, so only the cast
                        // depends on the response shape.
                        handleUpdateResult((List)model);
                    }

                    private void handleUpdateResult(List model) {
                        mView.showTips("上传成功");
                        mView.onRoomSaved();
                    }

                    @Override
                    public void onFailure(String msg, int code, boolean netError) {
                        mView.showTips(msg);
                    }
                }, context));
    }
}

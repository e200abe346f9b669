/*
 * Handles three server actions: uploading one image, saving a room record, and paging through
 * goods for a room id. The upload passes only the first returned string to onImageUploaded.
 * addRoom rejects an empty taskImg with a tip, so an image string must be supplied before saving.
 * The two ProgressObserver calls use the context from setContext. loadStoreGoods instead uses
 * NormalObserver and the inherited mPage, advancing it after each success.
 */
package com.normezo.jjx.ui.mine.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.normezo.jjx.http.ApiCallBack;
import com.normezo.jjx.http.NormalObserver;
import com.normezo.jjx.http.ProgressObserver;
import com.normezo.jjx.user.UserManager;
import com.normezo.jjx.ui.mine.bean.AddRoomBean;
import com.normezo.jjx.ui.mine.wallet.GoodsPublishContract;
import com.normezo.jjx.ui.shoppingmall.bean.CateGoodsBean;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class RoomPresenter extends GoodsPublishContract.GoodsPublishPresenter {

    /**
     * Passed to ProgressObserver by uploadRoomImage and addRoom; loadStoreGoods does not use it.
     */
    private Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void uploadRoomImage(File file) {
        // The single file is sent as one part named image, under its own file name, with the media
        // type multipart/form-data.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("image", file.getName(), requestFile);
        addSubscrition(mApiService.uploadImg(filePart), new ProgressObserver(new ApiCallBack <List<String>>() {
            @Override
            public void onSuccess(List <String> log_list) {
                // Only the first returned string is passed on, and any further entries are not
                // used.
                mView.onImageUploaded(log_list.get(0));
            }

            @Override
            public void onFailure(String msg, int code, boolean isNetworkError) {
                mView.showTips(msg);
            }
        }, context));
    }

    /**
     * Checks run in the order address, taskImg, then the five room counts when roomType is 1,
     * stopping at the first empty value. TextUtils.isEmpty treats null and an empty string alike,
     * so a null address shows the address tip. The counts are strings, so "0" passes the check.
     */
    @Override
    public void addRoom(String lat,
                        String lng,
                        String address,
                        String taskImg,
                        String bedroomNum,
                        String livingNum,
                        String kitchenNum,
                        String wcNum,
                        String balconyNum,
                        int roomId,
                        int roomType) {
        if (TextUtils.isEmpty(address)) {
            mView.showTips("请填写地址");
            return;
        }
        if (TextUtils.isEmpty(taskImg)) {
            mView.showTips("添加失败，请重试");
            return;
        }
        // Room counts are only required when roomType is 1
        if (roomType == 1) {
            if (TextUtils.isEmpty(bedroomNum)) {
                mView.showTips("请填写卧室数，无则填0");
                return;
            }
            if (TextUtils.isEmpty(livingNum)) {
                mView.showTips("请填写客厅数，无则填0");
                return;
            }
            if (TextUtils.isEmpty(kitchenNum)) {
                mView.showTips("请填写厨房数，无则填0");
                return;
            }
            if (TextUtils.isEmpty(wcNum)) {
                mView.showTips("请填写卫生间数，无则填0");
                return;
            }
            if (TextUtils.isEmpty(balconyNum)) {
                mView.showTips("请填写阳台数，无则填0");
                return;
            }
        }
        // Unless roomType is 1, the room counts are sent exactly as given, empty strings included.
        // The user id comes from UserManager, not from the caller.
        addSubscrition(mApiService.addRoom(UserManager.getUserId(),
                lat,
                lng,
                address,
                taskImg,
                bedroomNum,
                livingNum,
                kitchenNum,
                wcNum,
                balconyNum,
                roomId,
                roomType
                ), new ProgressObserver(new ApiCallBack <AddRoomBean>() {
            @Override
            public void onSuccess(AddRoomBean log_list) {
                // The AddRoomBean payload is not read; the view learns only that saving succeeded.
                mView.onRoomAdded();
            }

            @Override
            public void onFailure(String msg, int code, boolean isNetworkError) {
                mView.showTips(msg);
            }
        }, context));
    }

    @Override
    public void loadStoreGoods(final int roomId) {
        // roomId is sent in its decimal String form, so 12 becomes "12", along with the current
        // mPage.
        addSubscrition(mApiService.getStoreGoods("" + roomId, mPage), new NormalObserver <CateGoodsBean>(
                new ApiCallBack <CateGoodsBean>() {
                    @Override
                    public void onSuccess(CateGoodsBean result) {
                        // Page 1 hides the state layout and calls loadMore. Later pages call
                        // refresh, and call setRefreshing(true) only when goods_list comes back
                        // empty.
                        if (mPage == 1) {
                            mView.hideStateLayout();
                            mView.setRefreshing(false);
                            mView.loadMore();
                        } else {
                            if (result.getGoods_list().isEmpty()) {
                                mView.setRefreshing(true);
                            }
                            mView.refresh();
                        }
                        mView.showCateGoods(result);
                        // mPage advances only on success, so after a failure the next call asks
                        // for the same page.
                        mPage++;
                    }

                    @Override
                    public void onFailure(String msg, int code, boolean isNetworkError) {
                        // loadMore runs on every failure, before the state below is chosen.
                        mView.loadMore();
                        // When isNetworkError is true the no-network state is shown; otherwise the
                        // generic error is shown.
                        if (isNetworkError) {
                            mView.showNoNetwork();
                        } else {
                            mView.showError();
                        }
                    }
                }
        ));
    }

}

/*
 * Saves the current user's profile fields and uploads an avatar image, each through a
 * ProgressObserver built from mContext, so setContext must run first. saveProfile sends seven
 * strings with the user id. Only after the server accepts them does it write the same seven values
 * into UserManager and tell the view. uploadAvatar sends one file and hands the view the first URL
 * returned.
 */
package com.normezo.jjx.ui.mine.presenter;

import android.content.Context;

import com.normezo.jjx.http.ApiCallBack;
import com.normezo.jjx.http.ProgressObserver;
import com.normezo.jjx.ui.mine.wallet.ProfileSubmitContract;
import com.normezo.jjx.user.UserManager;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.util.List;

/**
 * 个人信息
 */
public class UserInfoPresenter extends ProfileSubmitContract.ProfileSubmitPresenter {

    /**
     * Read each time a request is built, and stays null until setContext runs.
     */
    private Context mContext;

    public void setContext(Context context) {
        mContext = context;
    }

    @Override
    public void saveProfile(final String nickname, final String sex, final String birth, final String district, final String address, final String mobile, final String about) {
        addSubscrition(mApiService.updateUser(UserManager.getUserId(),
                nickname,
                sex,
                birth,
                district,
                address,
                mobile,
                about),
                new ProgressObserver(new ApiCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        // The returned list is not read. Any successful response triggers the
                        // cache update.
                        handleSaved((List) data);
                    }

                    public void handleSaved(List updated) {
                        // keep the locally cached profile in sync with what was saved
                        UserManager.setUserNick(nickname);
                        UserManager.setUserFace(sex);
                        UserManager.setTrueName(birth);
                        UserManager.setCard(district);
                        UserManager.setCardBackImg(address);
                        UserManager.setCardFrontImg(mobile);
                        UserManager.setJobNum(about);
                        // onProfileSaved runs only after all seven setters, so the cache is
                        // already updated when the view is told.
                        mView.onProfileSaved();
                    }

                    @Override
                    public void onFailure(String msg, int code, boolean netError) {
                        mView.showTips(msg);
                    }
                }, mContext));
    }

    @Override
    public void uploadAvatar(File file) {
        // This is a single part named image carrying the file's own name, unlike the image[] parts
        // of the multi-file uploads.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part multipartBody = MultipartBody.Part.createFormData("image", file.getName(), requestBody);
        addSubscrition(mApiService.uploadImg(multipartBody),
                new ProgressObserver(new ApiCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        handleAvatar((List<String>) data);
                    }

                    public void handleAvatar(List<String> urls) {
                        // Only the first URL goes to the view, and any further entries are
                        // ignored.
                        mView.showAvatarUrl(urls.get(0));
                    }

                    @Override
                    public void onFailure(String msg, int code, boolean netError) {
                        mView.showTips(msg);
                    }
                }, mContext));
    }
}

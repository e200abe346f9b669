/*
 * Pairs a view with a presenter typed on it: uploadAvatar takes one File, and showAvatarUrl
 * receives a single URL String.
 */
package com.normezo.jjx.ui.mine.wallet;

import com.normezo.jjx.base.BasePresenter;
import com.normezo.jjx.base.BaseView;

import java.io.File;

public interface ProfileSubmitContract {

    interface ProfileSubmitView extends BaseView {
        void showAvatarUrl(String url);
        void onProfileSaved();
    }

    abstract static class ProfileSubmitPresenter extends BasePresenter<ProfileSubmitView> {
        public abstract void uploadAvatar(File file);
        /**
         * All seven arguments are Strings, so a mix-up among them still compiles; avatarUrl comes
         * last.
         */
        public abstract void saveProfile(String nickname, String gender, String birthday,
                                         String province, String city, String signature,
                                         String avatarUrl);
    }
}

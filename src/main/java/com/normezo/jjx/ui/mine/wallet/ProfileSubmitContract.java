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
         * face and the two card images are URLs, such as the one delivered by showAvatarUrl after
         * uploadAvatar. The back image comes before the front one, as updateUser sends them.
         */
        public abstract void saveProfile(String nickname, String face, String trueName,
                                         String card, String cardBackImg, String cardFrontImg,
                                         String jobNum);
    }
}

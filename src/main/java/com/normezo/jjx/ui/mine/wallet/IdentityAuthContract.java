package com.normezo.jjx.ui.mine.wallet;

import com.normezo.jjx.base.BasePresenter;
import com.normezo.jjx.base.BaseView;

import java.io.File;
import java.util.List;

public interface IdentityAuthContract {

    interface IdentityAuthView extends BaseView {
        void showIdentityImages(List<String> imageUrls);

        void onAuthDone();
    }

    abstract static class IdentityAuthPresenter extends BasePresenter<IdentityAuthView> {
        public abstract void uploadIdentityImages(List<File> images);

        /**
         * Ten positional arguments, eight of them Strings; a misordered call still compiles, so
         * keep argument order in step with implementations.
         */
        public abstract void submitIdentity(int type, String realName, String idCard,
                                            String signature, String selfie,
                                            String phone, String verifyCode, int gender,
                                            String province, String city);
    }
}

/*
 * Pairs a view with a presenter typed on it for two operations: uploadCredentialImages takes local
 * files and the view gets URLs back through showCredentialImages, while recharge sends a room id,
 * amount and credential, and onRecharged carries no data.
 */
package com.normezo.jjx.ui.mine.wallet;

import com.normezo.jjx.base.BasePresenter;
import com.normezo.jjx.base.BaseView;

import java.io.File;
import java.util.List;

public interface FeedbackContract {

    interface FeedbackView extends BaseView {
        void onRecharged();

        void showCredentialImages(List<String> imageUrls);
    }

    abstract static class FeedbackPresenter extends BasePresenter<FeedbackView> {
        public abstract void uploadCredentialImages(List<File> images);

        /**
         * credential is one String, while showCredentialImages reports the uploaded URLs as a
         * List<String>.
         */
        public abstract void recharge(int roomId, String money, String credential);
    }
}

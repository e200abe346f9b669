package com.normezo.jjx.ui.mine.wallet;

import com.normezo.jjx.base.BasePresenter;
import com.normezo.jjx.base.BaseView;

import java.io.File;
import java.util.List;

public interface FeedbackContract {

    interface FeedbackView extends BaseView {
        void onFeedbackSent();

        void showFeedbackImages(List<String> imageUrls);
    }

    abstract static class FeedbackPresenter extends BasePresenter<FeedbackView> {
        public abstract void uploadFeedbackImages(List<File> images);

        /**
         * images is one String, while showFeedbackImages reports the uploaded URLs as a
         * List<String>.
         */
        public abstract void submitFeedback(int tenantId, String content, String images);
    }
}

/*
 * Pairs a view with a presenter typed on it for uploading a list of image files, whose URLs come
 * back as a List<String> through showBillImages, and for addBill, which takes its image as one
 * String billImg and whose callback onBillAdded carries no data.
 */
package com.normezo.jjx.ui.mine.wallet;

import com.normezo.jjx.base.BasePresenter;
import com.normezo.jjx.base.BaseView;

import java.io.File;
import java.util.List;

public interface IdentityAuthContract {

    interface IdentityAuthView extends BaseView {
        void showBillImages(List<String> imageUrls);

        void onBillAdded();
    }

    abstract static class IdentityAuthPresenter extends BasePresenter<IdentityAuthView> {
        public abstract void uploadBillImages(List<File> images);

        public abstract void addBill(int roomId, String taskName, String taskPrice,
                                     String taskNum, String clientName,
                                     String clientMobile, String taskCaption, int billType,
                                     String clientId, String billImg);
    }
}

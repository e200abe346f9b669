/*
 * Pairs a voucher view with a presenter typed on it for three calls: loading a VoucherBean,
 * sending a note String, and uploading image files whose URLs come back as a List<String>.
 */
package com.normezo.jjx.ui.mine.wallet;

import com.normezo.jjx.base.BasePresenter;
import com.normezo.jjx.base.BaseView;
import com.normezo.jjx.ui.mine.bean.VoucherBean;

import java.io.File;
import java.util.List;

public interface VoucherContract {

    interface VoucherView extends BaseView {
        void showVoucher(VoucherBean voucherBean);

        void showUploadedImages(List<String> imageUrls);

        void onUploadDone();
    }

    abstract static class VoucherPresenter extends BasePresenter<VoucherView> {
        public abstract void loadVouchers();

        public abstract void uploadVoucherNote(String note);

        public abstract void uploadVoucherImages(List<File> images);
    }
}

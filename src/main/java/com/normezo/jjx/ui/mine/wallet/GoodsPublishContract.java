package com.normezo.jjx.ui.mine.wallet;

import com.normezo.jjx.base.BasePresenter;
import com.normezo.jjx.base.BaseView;
import com.normezo.jjx.mvp.PagingView;
import com.normezo.jjx.ui.shoppingmall.bean.CateGoodsBean;

import java.io.File;

public interface GoodsPublishContract {

    interface GoodsPublishView extends BaseView, PagingView {
        void showCateGoods(CateGoodsBean bean);

        void onPublishDone();

        void onImageUploaded(String imageUrl);
    }

    abstract static class GoodsPublishPresenter extends BasePresenter<GoodsPublishView> {
        public abstract void loadGoodsCategory(int type);

        /**
         * Uploads one file per call; each resulting URL comes back separately through
         * onImageUploaded.
         */
        public abstract void uploadGoodsImage(File file);

        /**
         * Category id, price and stock are Strings, and images is one String, so uploaded URLs
         * must be combined first.
         */
        public abstract void publishGoods(String title, String specs, String cateId, String price,
                                          String stock, String desc, String images, String contactName,
                                          String contactPhone, int status, int jobType);
    }
}

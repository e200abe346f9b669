/*
 * Pairs a paging view with a presenter typed on it for three operations: loading CateGoodsBean
 * data by room id, uploading one image file, and addRoom, whose callback onRoomAdded carries no
 * data.
 */
package com.normezo.jjx.ui.mine.wallet;

import com.normezo.jjx.base.BasePresenter;
import com.normezo.jjx.base.BaseView;
import com.normezo.jjx.mvp.PagingView;
import com.normezo.jjx.ui.shoppingmall.bean.CateGoodsBean;

import java.io.File;

public interface GoodsPublishContract {

    interface GoodsPublishView extends BaseView, PagingView {
        void showCateGoods(CateGoodsBean bean);

        void onRoomAdded();

        void onImageUploaded(String imageUrl);
    }

    abstract static class GoodsPublishPresenter extends BasePresenter<GoodsPublishView> {
        public abstract void loadStoreGoods(int roomId);

        /**
         * Takes one File, matching onImageUploaded, which carries a single URL String rather than
         * a list.
         */
        public abstract void uploadRoomImage(File file);

        /**
         * Coordinates and room counts are Strings, and taskImg is one String, so uploaded URLs
         * must be combined first.
         */
        public abstract void addRoom(String lat, String lng, String address, String taskImg,
                                     String bedroomNum, String livingNum, String kitchenNum, String wcNum,
                                     String balconyNum, int roomId, int roomType);
    }
}

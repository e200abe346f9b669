/*
 * Pairs a room editing view with a presenter typed on it: loadRoomEditInfo fills a RoomInfoBean,
 * uploadRoomImages returns URLs as a List<String>, and onRoomSaved carries no data.
 */
package com.normezo.jjx.ui.mine.wallet;

import com.normezo.jjx.base.BasePresenter;
import com.normezo.jjx.base.BaseView;
import com.normezo.jjx.ui.mine.bean.RoomInfoBean;

import java.io.File;
import java.util.List;

public interface RoomEditContract {

    interface RoomEditView extends BaseView {
        void showRoomInfo(RoomInfoBean bean);

        void showRoomImages(List<String> imageUrls);

        void onRoomSaved();
    }

    abstract static class RoomEditPresenter extends BasePresenter<RoomEditView> {
        public abstract void loadRoomEditInfo(int roomId);

        public abstract void uploadRoomImages(List<File> images);

        /**
         * imageUrls is one String, not the list that showRoomImages delivers.
         */
        public abstract void updateRoom(int roomId, String imageUrls);
    }
}

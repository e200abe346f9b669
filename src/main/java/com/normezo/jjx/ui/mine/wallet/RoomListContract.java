package com.normezo.jjx.ui.mine.wallet;

import com.normezo.jjx.base.BasePresenter;
import com.normezo.jjx.base.BaseView;
import com.normezo.jjx.mvp.PagingView;
import com.normezo.jjx.ui.mine.bean.RoomBean;

import java.util.List;

public interface RoomListContract {

    interface RoomListView extends BaseView, PagingView {
        void showRooms(List<RoomBean> list);
    }

    abstract static class RoomListPresenter extends BasePresenter<RoomListView> {
        public abstract void loadRooms(int roomType);

        /**
         * Same paging as loadRooms (the presenter's mPage) plus a keyword; the first argument of
         * both is the room type sent as room_type (1 rooms, 2 stores), not a page.
         */
        public abstract void searchRooms(int roomType, String keyword);
    }
}

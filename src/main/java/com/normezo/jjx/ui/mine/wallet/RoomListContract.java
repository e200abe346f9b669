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
        public abstract void loadRooms(int page);

        /**
         * Same paging as loadRooms plus a keyword; page comes first in both methods.
         */
        public abstract void searchRooms(int page, String keyword);
    }
}

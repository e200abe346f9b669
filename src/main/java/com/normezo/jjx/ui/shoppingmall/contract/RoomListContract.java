/*
 * Pairs a paged view that receives a list of rooms with a presenter whose loadRoomList takes no
 * page argument, unlike the paged goods loading.
 */
package com.normezo.jjx.ui.shoppingmall.contract;

import com.normezo.jjx.base.BasePresenter;
import com.normezo.jjx.base.BaseView;
import com.normezo.jjx.mvp.PagingView;
import com.normezo.jjx.ui.mine.bean.RoomBean;

import java.util.List;

public interface RoomListContract {
    interface RoomListView extends BaseView, PagingView {
        void showRoomList(List<RoomBean> cateGoodsBean);
    }

    abstract class RoomListPresenter extends BasePresenter<RoomListView> {
        public abstract void loadRoomList();
    }
}

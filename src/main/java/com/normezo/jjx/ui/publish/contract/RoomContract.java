/*
 * Loads the room list. loadRooms on the presenter ends in showRooms on the view, which also takes
 * the PagingView callbacks.
 */
package com.normezo.jjx.ui.publish.contract;

import com.normezo.jjx.base.BasePresenter;
import com.normezo.jjx.base.BaseView;
import com.normezo.jjx.mvp.PagingView;
import com.normezo.jjx.ui.mine.bean.RoomBean;

import java.util.List;

public interface RoomContract {

    interface RoomView extends BaseView,PagingView{
        void showRooms(List<RoomBean> rooms);
    }

    abstract class RoomPresenter extends BasePresenter<RoomView> {
        public abstract void loadRooms();
    }
}

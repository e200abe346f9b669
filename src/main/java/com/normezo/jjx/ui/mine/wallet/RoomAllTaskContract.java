/*
 * Pairs a paging view that receives a whole RoomAllTaskBean, not a list, with a presenter typed on
 * it whose loadAllRoomTasks takes one int room id.
 */
package com.normezo.jjx.ui.mine.wallet;

import com.normezo.jjx.base.BasePresenter;
import com.normezo.jjx.base.BaseView;
import com.normezo.jjx.mvp.PagingView;
import com.normezo.jjx.ui.mine.bean.RoomAllTaskBean;

public interface RoomAllTaskContract {

    interface RoomAllTaskView extends BaseView, PagingView {
        void showAllRoomTasks(RoomAllTaskBean bean);
    }

    abstract static class RoomAllTaskPresenter extends BasePresenter<RoomAllTaskView> {
        public abstract void loadAllRoomTasks(int roomId);
    }
}

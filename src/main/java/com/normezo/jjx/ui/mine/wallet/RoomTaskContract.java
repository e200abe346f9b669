package com.normezo.jjx.ui.mine.wallet;

import com.normezo.jjx.base.BasePresenter;
import com.normezo.jjx.base.BaseView;
import com.normezo.jjx.mvp.PagingView;
import com.normezo.jjx.ui.mine.bean.RoomTaskList;

import java.util.List;

public interface RoomTaskContract {

    /**
     * Also a PagingView; loadRoomTasks takes the task type alongside the room id.
     */
    interface RoomTaskView extends BaseView, PagingView {
        void showRoomTasks(List<RoomTaskList> list);
    }

    abstract static class RoomTaskPresenter extends BasePresenter<RoomTaskView> {
        public abstract void loadRoomTasks(int roomId, int type);
    }
}

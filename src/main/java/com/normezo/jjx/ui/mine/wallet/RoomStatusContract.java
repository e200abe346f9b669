package com.normezo.jjx.ui.mine.wallet;

import com.normezo.jjx.base.BasePresenter;
import com.normezo.jjx.base.BaseView;

public interface RoomStatusContract {

    interface RoomStatusView extends BaseView {
        void onStatusUpdated();
    }

    abstract static class RoomStatusPresenter extends BasePresenter<RoomStatusView> {
        /**
         * status is an int here, while TaskDetailPresenter.updateTaskStatus takes status as a
         * String.
         */
        public abstract void updateRoomStatus(int roomId, int status);
    }
}

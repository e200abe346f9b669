package com.normezo.jjx.ui.mine.wallet;

import com.normezo.jjx.base.BasePresenter;
import com.normezo.jjx.base.BaseView;

public interface RoomCloseContract {

    interface RoomCloseView extends BaseView {
        void onRoomClosed();
    }

    abstract static class RoomClosePresenter extends BasePresenter<RoomCloseView> {
        /**
         * Takes only the room id; onRoomClosed carries no result data.
         */
        public abstract void closeRoom(int roomId);
    }
}

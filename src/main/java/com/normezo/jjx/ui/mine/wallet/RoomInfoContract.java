/*
 * Pairs a view receiving a RoomInfoBean, the bean type RoomEditContract also shows, with a
 * presenter that loads it by int room id.
 */
package com.normezo.jjx.ui.mine.wallet;

import com.normezo.jjx.base.BasePresenter;
import com.normezo.jjx.base.BaseView;
import com.normezo.jjx.ui.mine.bean.RoomInfoBean;

public interface RoomInfoContract {

    interface RoomInfoView extends BaseView {
        void showRoomInfo(RoomInfoBean bean);
    }

    abstract static class RoomInfoPresenter extends BasePresenter<RoomInfoView> {
        public abstract void loadRoomInfo(int roomId);
    }
}

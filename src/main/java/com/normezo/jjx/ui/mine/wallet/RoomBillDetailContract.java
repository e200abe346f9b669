/*
 * Pairs a paging view with a presenter typed on it; loadRoomBillDetail takes one int room id, and
 * the view receives a single RoomBillDetailBean rather than a list.
 */
package com.normezo.jjx.ui.mine.wallet;

import com.normezo.jjx.base.BasePresenter;
import com.normezo.jjx.base.BaseView;
import com.normezo.jjx.mvp.PagingView;
import com.normezo.jjx.ui.mine.bean.RoomBillDetailBean;

public interface RoomBillDetailContract {

    interface RoomBillDetailView extends BaseView, PagingView {
        void showRoomBillDetail(RoomBillDetailBean bean);
    }

    abstract static class RoomBillDetailPresenter extends BasePresenter<RoomBillDetailView> {
        public abstract void loadRoomBillDetail(int roomId);
    }
}

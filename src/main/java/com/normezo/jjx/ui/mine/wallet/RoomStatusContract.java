/*
 * Pairs a view with a presenter typed on it whose only call deletes a bill by room id and bill id;
 * onBillDeleted carries no data.
 */
package com.normezo.jjx.ui.mine.wallet;

import com.normezo.jjx.base.BasePresenter;
import com.normezo.jjx.base.BaseView;

public interface RoomStatusContract {

    interface RoomStatusView extends BaseView {
        void onBillDeleted();
    }

    abstract static class RoomStatusPresenter extends BasePresenter<RoomStatusView> {
        /**
         * Both ids are ints, so a swap compiles.
         */
        public abstract void deleteBill(int roomId, int billId);
    }
}

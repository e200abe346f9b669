package com.normezo.jjx.ui.mine.presenter;

import android.content.Context;

import com.normezo.jjx.http.ApiCallBack;
import com.normezo.jjx.http.ProgressObserver;
import com.normezo.jjx.user.UserManager;
import com.normezo.jjx.ui.mine.wallet.RoomStatusContract;

import java.util.List;

/**
 * Its updateRoomStatus deletes a bill. Set the context before calling, because ProgressObserver
 * receives it.
 */
public class BillDeletePresenter extends RoomStatusContract.RoomStatusPresenter {

    private Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void updateRoomStatus(int bill_type, int bill_id) {
        // deleteBill takes the id before the type, the reverse of this method's parameter order.
        addSubscrition(mApiService.deleteBill(bill_id, bill_type, UserManager.getUserId()),
                new ProgressObserver(new ApiCallBack <List <String>>() {
                    @Override
                    public void onSuccess(List <String> model) {
                        mView.onStatusUpdated();
                    }

                    @Override
                    public void onFailure(String msg, int type, boolean received) {
                        mView.showTips(msg);
                    }
                }, context));
    }

}

package com.normezo.jjx.ui.mine.presenter;

import android.content.Context;

import com.normezo.jjx.http.ApiCallBack;
import com.normezo.jjx.http.ProgressObserver;
import com.normezo.jjx.user.UserManager;
import com.normezo.jjx.ui.mine.wallet.RoomStatusContract;

import java.util.List;

/**
 * Its deleteBill deletes a bill. Set the context before calling, because ProgressObserver
 * receives it.
 */
public class BillDeletePresenter extends RoomStatusContract.RoomStatusPresenter {

    private Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void deleteBill(int roomId, int billId) {
        // The API's deleteBill takes the bill id first, the reverse of this method's order.
        addSubscrition(mApiService.deleteBill(billId, roomId, UserManager.getUserId()),
                new ProgressObserver(new ApiCallBack <List <String>>() {
                    @Override
                    public void onSuccess(List <String> model) {
                        mView.onBillDeleted();
                    }

                    @Override
                    public void onFailure(String msg, int code, boolean isNetworkError) {
                        mView.showTips(msg);
                    }
                }, context));
    }

}

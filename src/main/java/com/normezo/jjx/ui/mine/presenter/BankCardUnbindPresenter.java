/*
 * Asks the server to unbind one of the current user's bank cards. It then calls onCardUnbound, or
 * shows the server's failure message as a tip. The List<String> payload of a success is ignored,
 * so the view learns only that the call succeeded.
 */
package com.normezo.jjx.ui.mine.presenter;

import android.content.Context;

import com.normezo.jjx.http.ApiCallBack;
import com.normezo.jjx.http.ProgressObserver;
import com.normezo.jjx.user.UserManager;
import com.normezo.jjx.ui.mine.wallet.RoomCloseContract;

import java.util.List;

/**
 * Its unbindBankCard sends card_id to unbindBankCard. ProgressObserver receives the context from
 * setContext, so set it before calling.
 */
public class BankCardUnbindPresenter extends RoomCloseContract.RoomClosePresenter {

    private Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void unbindBankCard(int cardId) {
        addSubscrition(mApiService.unbindBankCard(UserManager.getUserId(), cardId),
                new ProgressObserver(new ApiCallBack <List <String>>() {
                    @Override
                    public void onSuccess(List <String> model) {
                        mView.onCardUnbound();
                    }

                    @Override
                    public void onFailure(String msg, int code, boolean isNetworkError) {
                        // Network and server failures are handled the same way here: msg is shown
                        // as given, whatever isNetworkError is.
                        mView.showTips(msg);
                    }
                }, context));
    }

}

/*
 * Fetches the current user's bank card list, using the user id from UserManager, and passes it to
 * the view. The request goes to addSubscrition with a ProgressObserver built from the context
 * stored by setContext, so call setContext before loadBankCards if that observer is to get a
 * context. On success the list goes to showBankCards unchanged.
 */
package com.normezo.jjx.ui.mine.presenter;

import android.content.Context;

import com.normezo.jjx.http.ApiCallBack;
import com.normezo.jjx.http.ProgressObserver;
import com.normezo.jjx.user.UserManager;
import com.normezo.jjx.ui.mine.bean.BankCardBean;
import com.normezo.jjx.ui.mine.wallet.BankCardListContract;

import java.util.List;

public class BankCardListPresenter extends BankCardListContract.BankCardListPresenter {

    /**
     * Used only to build the ProgressObserver, and null until setContext runs.
     */
    private Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void loadBankCards() {
        addSubscrition(mApiService.getBankCardList(UserManager.getUserId()),
                new ProgressObserver(new ApiCallBack <List <BankCardBean>>() {
                    @Override
                    public void onSuccess(List <BankCardBean> model) {
                        mView.showBankCards(model);
                    }

                    @Override
                    public void onFailure(String msg, int code, boolean isNetworkError) {
                        // Failure shows no tip. isNetworkError true selects the no-network state;
                        // anything else selects the generic error.
                        if (isNetworkError) {
                            mView.showNoNetwork();
                        } else {
                            mView.showError();
                        }
                    }
                }, context));
    }

}

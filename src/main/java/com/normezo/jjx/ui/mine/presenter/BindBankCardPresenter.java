/*
 * Loads the bank list and submits a new bank card for the signed-in user. Each request goes
 * through addSubscrition with a ProgressObserver built from the context last given to setContext.
 * Success goes to the view: either the bank list, or a fixed success tip followed by
 * onRequestDone. Any failure shows the server message.
 */
package com.normezo.jjx.ui.mine.presenter;

import android.content.Context;

import com.normezo.jjx.user.UserManager;
import com.normezo.jjx.http.ApiCallBack;
import com.normezo.jjx.http.ProgressObserver;
import com.normezo.jjx.ui.mine.bean.AddBankCardBean;
import com.normezo.jjx.ui.mine.bean.BankBean;
import com.normezo.jjx.ui.mine.wallet.BankContract;

import java.util.List;

public class BindBankCardPresenter extends BankContract.BankPresenter {

    private Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void loadBanks() {
        addSubscrition(mApiService.getBankList(), new ProgressObserver(new ApiCallBack<List<BankBean>>() {
            @Override
            public void onSuccess(List<BankBean> data) {
                onBanksLoaded(data);
            }

            public void onBanksLoaded(List<BankBean> data) {
                mView.showBankList(data);
            }

            @Override
            public void onFailure(String msg, int code, boolean isNetWorkError) {
                mView.showTips(msg);
            }
        }, context));
    }

    @Override
    public void bindBankCard(String code, String name, String phone) {
        addSubscrition(mApiService.addBankCard(UserManager.getUserId(), code, name, phone), new ProgressObserver(new ApiCallBack<AddBankCardBean>() {
            @Override
            public void onSuccess(AddBankCardBean data) {
                onBindResult(data);
            }

            // The returned AddBankCardBean is not read; only the fact of success drives the view.
            public void onBindResult(AddBankCardBean data) {
                mView.showTips("绑定成功");
                mView.onRequestDone();
            }

            // Here code is the failure code parameter, which shadows the card code argument of
            // bindBankCard.
            @Override
            public void onFailure(String msg, int code, boolean isNetWorkError) {
                mView.showTips(msg);
            }
        }, context));
    }

}

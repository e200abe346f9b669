/*
 * Pairs a view with a presenter typed on it: showWithdrawResult takes a WithdrawInfoBean, and
 * onWithdrawDone carries no data.
 */
package com.normezo.jjx.ui.mine.wallet;

import com.normezo.jjx.base.BasePresenter;
import com.normezo.jjx.base.BaseView;
import com.normezo.jjx.ui.mine.bean.WithdrawInfoBean;

public interface WithdrawSubmitContract {

    interface WithdrawSubmitView extends BaseView {
        void showWithdrawResult(WithdrawInfoBean bean);

        void onWithdrawDone();
    }

    abstract static class WithdrawSubmitPresenter extends BasePresenter<WithdrawSubmitView> {
        public abstract void fetchWithdrawInfo();

        /**
         * amount is a String, while channel is an int.
         */
        public abstract void submitWithdraw(String amount, int channel);
    }
}

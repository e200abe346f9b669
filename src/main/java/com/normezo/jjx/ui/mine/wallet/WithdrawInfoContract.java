/*
 * Pairs a view that receives one WithdrawInfoBean with a presenter whose loadWithdrawInfo takes no
 * arguments; WithdrawSubmitContract's view receives the same bean type.
 */
package com.normezo.jjx.ui.mine.wallet;

import com.normezo.jjx.base.BasePresenter;
import com.normezo.jjx.base.BaseView;
import com.normezo.jjx.ui.mine.bean.WithdrawInfoBean;

public interface WithdrawInfoContract {

    interface WithdrawInfoView extends BaseView {
        void showWithdrawInfo(WithdrawInfoBean bean);
    }

    abstract static class WithdrawInfoPresenter extends BasePresenter<WithdrawInfoView> {
        public abstract void loadWithdrawInfo();
    }
}

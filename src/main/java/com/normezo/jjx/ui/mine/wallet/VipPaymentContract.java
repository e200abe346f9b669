/*
 * Pairs a non-paging view that receives one VIPPaymentBean with a presenter typed on it whose only
 * call, loadVipPayment, takes no arguments.
 */
package com.normezo.jjx.ui.mine.wallet;

import com.normezo.jjx.base.BasePresenter;
import com.normezo.jjx.base.BaseView;
import com.normezo.jjx.ui.mine.bean.VIPPaymentBean;

public interface VipPaymentContract {

    interface VipPaymentView extends BaseView {
        void showVipPayment(VIPPaymentBean bean);
    }

    abstract static class VipPaymentPresenter extends BasePresenter<VipPaymentView> {
        public abstract void loadVipPayment();

    }
}

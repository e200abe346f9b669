/*
 * Pairs an order view with a presenter for two steps, creating an order and submitting it, and
 * each step has its own result bean. The int arguments are passed through as given; their meanings
 * are not defined here.
 */
package com.normezo.jjx.ui.shoppingmall.contract;

import com.normezo.jjx.base.BasePresenter;
import com.normezo.jjx.base.BaseView;
import com.normezo.jjx.ui.shoppingmall.bean.CreateOrderBean;
import com.normezo.jjx.ui.shoppingmall.bean.SubmitOrderBean;

public interface OrderContract {

    interface OrderView extends BaseView {
        void showCreateOrder(CreateOrderBean bean);

        void showSubmitOrder(SubmitOrderBean bean);
    }

    abstract class OrderPresenter extends BasePresenter<OrderView> {
        public abstract void createOrder(int buyType, int select_verify_code, int invoice, int paymentState);
        public abstract void submitOrder(int select_verify_code, int invoice, int select_coupon, int pay_points);
    }
}

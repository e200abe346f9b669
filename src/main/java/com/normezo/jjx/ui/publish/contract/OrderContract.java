/*
 * Couples order creation and submission. createOrder takes a spec id and a quantity and answers
 * through showCreateOrder. submitOrder takes the order id, address and receipt key and answers
 * through showSubmitOrder.
 */
package com.normezo.jjx.ui.publish.contract;

import com.normezo.jjx.base.BasePresenter;
import com.normezo.jjx.base.BaseView;
import com.normezo.jjx.ui.publish.bean.CreateAllOrderBean;
import com.normezo.jjx.ui.publish.bean.SubmitAllInfoBean;

public interface OrderContract {

    interface OrderView extends BaseView{
        void showCreateOrder(CreateAllOrderBean bean);
        void showSubmitOrder(SubmitAllInfoBean bean);
    }

    abstract class OrderPresenter extends BasePresenter<OrderView> {
        public abstract void createOrder(int spec_id,int number);
        public abstract void submitOrder(int order_id,String address_id,String receipt_key);
    }
}

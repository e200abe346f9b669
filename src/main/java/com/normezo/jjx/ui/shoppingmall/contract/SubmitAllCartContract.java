package com.normezo.jjx.ui.shoppingmall.contract;

import com.normezo.jjx.base.BasePresenter;
import com.normezo.jjx.base.BaseView;
import com.normezo.jjx.ui.shoppingmall.bean.SubmitAllCartBean;

/**
 * 功能描述：提交所有商品
 */
public interface SubmitAllCartContract {

    /**
     * The view gets the confirmation as a bean and the created order id through showOrderCreated.
     */
    interface SubmitAllCartView extends BaseView{
        void showConfirmOrder(SubmitAllCartBean bean);
        void showOrderCreated(String orderId);
    }

    abstract class SubmitAllCartPresenter extends BasePresenter<SubmitAllCartView>{
         public abstract void loadConfirmOrder(String cartId);
        /**
         * cartId is one String; addressId is the delivery address.
         */
        public abstract void createOrder(String cartId,int addressId);
    }
}

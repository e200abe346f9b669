package com.normezo.jjx.ui.shoppingmall.contract;

import com.normezo.jjx.base.BasePresenter;
import com.normezo.jjx.base.BaseView;
import com.normezo.jjx.ui.shoppingmall.bean.SubmitAllCartBean;

/**
 * 功能描述：提交所有商品
 */
public interface SubmitAllCartContract {

    /**
     * The view gets the submit result as a bean and plain text through showMessage.
     */
    interface SubmitAllCartView extends BaseView{
        void showSubmitResult(SubmitAllCartBean bean);
        void showMessage(String msg);
    }

    abstract class SubmitAllCartPresenter extends BasePresenter<SubmitAllCartView>{
         public abstract void submitCart(String taskId);
        /**
         * ids is one String; num is the quantity.
         */
        public abstract void addCartItem(String ids,int num);
    }
}

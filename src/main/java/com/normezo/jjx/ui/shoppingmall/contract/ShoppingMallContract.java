/*
 * Pairs the mall home view with a presenter that has three separate loads: city, header and
 * category goods. Each load is answered by its own show method with its own bean, and the view
 * also receives paging calls through PagingView.
 */
package com.normezo.jjx.ui.shoppingmall.contract;

import com.normezo.jjx.base.BasePresenter;
import com.normezo.jjx.base.BaseView;
import com.normezo.jjx.mvp.PagingView;
import com.normezo.jjx.ui.shoppingmall.bean.CateGoodsBean;
import com.normezo.jjx.ui.shoppingmall.bean.ShoppingMallHeaderBean;
import com.normezo.jjx.ui.task.bean.CityBean;

public interface ShoppingMallContract {

    interface ShoppingMallView extends BaseView, PagingView {
        void showHeader(ShoppingMallHeaderBean bean);

        void showCateGoods(CateGoodsBean bean);
        void showCity(CityBean bean);
    }

    abstract class ShoppingMallPresenter extends BasePresenter<ShoppingMallView> {
        public abstract void loadCity();
        public abstract void loadHeader();
        public abstract void loadCateGoods();
    }
}

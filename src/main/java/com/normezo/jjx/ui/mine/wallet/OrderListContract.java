/*
 * Pairs a paging view receiving OrderBean lists with a presenter typed on it whose loadOrders
 * takes one int status as its only argument.
 */
package com.normezo.jjx.ui.mine.wallet;

import com.normezo.jjx.base.BasePresenter;
import com.normezo.jjx.base.BaseView;
import com.normezo.jjx.mvp.PagingView;
import com.normezo.jjx.ui.mine.bean.OrderBean;

import java.util.List;

public interface OrderListContract {

    interface OrderListView extends BaseView, PagingView {
        void showOrders(List<OrderBean> list);
    }

    abstract static class OrderListPresenter extends BasePresenter<OrderListView> {
        public abstract void loadOrders(int status);

    }
}

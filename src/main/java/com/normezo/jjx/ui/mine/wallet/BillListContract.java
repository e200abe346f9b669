/*
 * Pairs a view that is both a BaseView and a PagingView, receiving BillBean lists, with a
 * presenter typed on that view whose loadBills takes one int type.
 */
package com.normezo.jjx.ui.mine.wallet;

import com.normezo.jjx.base.BasePresenter;
import com.normezo.jjx.base.BaseView;
import com.normezo.jjx.mvp.PagingView;
import com.normezo.jjx.ui.mine.bean.BillBean;

import java.util.List;

public interface BillListContract {

    interface BillListView extends BaseView, PagingView {
        void showBills(List<BillBean> list);
    }

    abstract static class BillListPresenter extends BasePresenter<BillListView> {
        public abstract void loadBills(int type);
    }
}

/*
 * Pairs a view that is both a BaseView and a PagingView, receiving UseIntegralBean lists, with a
 * presenter typed on it whose loadUseIntegral takes no arguments.
 */
package com.normezo.jjx.ui.mine.wallet;

import com.normezo.jjx.base.BasePresenter;
import com.normezo.jjx.base.BaseView;
import com.normezo.jjx.mvp.PagingView;
import com.normezo.jjx.ui.mine.bean.UseIntegralBean;

import java.util.List;

public interface UseIntegralContract {

    interface UseIntegralView extends BaseView, PagingView {
        void showUseIntegral(List<UseIntegralBean> list);
    }

    abstract static class UseIntegralPresenter extends BasePresenter<UseIntegralView> {
        public abstract void loadUseIntegral();
    }
}

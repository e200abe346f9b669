/*
 * Pairs a view that is both a BaseView and a PagingView, receiving IntegralAwardBean lists, with a
 * presenter typed on that view whose loadIntegralAwards takes no arguments.
 */
package com.normezo.jjx.ui.mine.wallet;

import com.normezo.jjx.base.BasePresenter;
import com.normezo.jjx.base.BaseView;
import com.normezo.jjx.mvp.PagingView;
import com.normezo.jjx.ui.mine.bean.IntegralAwardBean;

import java.util.List;

public interface IntegralAwardContract {

    interface IntegralAwardView extends BaseView, PagingView {
        void showIntegralAwards(List<IntegralAwardBean> list);
    }

    abstract static class IntegralAwardPresenter extends BasePresenter<IntegralAwardView> {
        public abstract void loadIntegralAwards();
    }
}

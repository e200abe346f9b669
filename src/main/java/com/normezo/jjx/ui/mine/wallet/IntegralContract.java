/*
 * Pairs a non-paging view that receives a single IntegralBean with a presenter typed on it whose
 * only call, loadIntegral, takes no arguments.
 */
package com.normezo.jjx.ui.mine.wallet;

import com.normezo.jjx.base.BasePresenter;
import com.normezo.jjx.base.BaseView;
import com.normezo.jjx.ui.mine.bean.IntegralBean;

public interface IntegralContract {

    interface IntegralView extends BaseView {
        void showIntegral(IntegralBean bean);
    }

    abstract static class IntegralPresenter extends BasePresenter<IntegralView> {
        public abstract void loadIntegral();
    }
}

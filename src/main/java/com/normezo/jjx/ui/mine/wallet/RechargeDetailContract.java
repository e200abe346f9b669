/*
 * Pairs a view with a presenter typed on it for listing the RechargeDetailBean entries of one
 * room.
 */
package com.normezo.jjx.ui.mine.wallet;

import com.normezo.jjx.base.BasePresenter;
import com.normezo.jjx.base.BaseView;
import com.normezo.jjx.mvp.PagingView;
import com.normezo.jjx.ui.mine.bean.RechargeDetailBean;

import java.util.List;

public interface RechargeDetailContract {

    /**
     * Extending PagingView as well as BaseView means any class bound here must implement both
     * interfaces' methods.
     */
    interface RechargeDetailView extends BaseView, PagingView {
        void showRechargeDetails(List<RechargeDetailBean> list);
    }

    abstract static class RechargeDetailPresenter extends BasePresenter<RechargeDetailView> {
        /**
         * Takes the room id; results arrive as a RechargeDetailBean list via
         * showRechargeDetails.
         */
        public abstract void loadRechargeDetails(int roomId);
    }
}

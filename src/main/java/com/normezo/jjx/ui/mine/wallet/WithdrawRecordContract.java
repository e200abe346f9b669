/*
 * Pairs a view that is both a BaseView and a PagingView, receiving WithdrawRecordBean lists, with
 * a presenter typed on it whose loadWithdrawRecords takes no arguments.
 */
package com.normezo.jjx.ui.mine.wallet;

import com.normezo.jjx.base.BasePresenter;
import com.normezo.jjx.base.BaseView;
import com.normezo.jjx.mvp.PagingView;
import com.normezo.jjx.ui.mine.bean.WithdrawRecordBean;

import java.util.List;

public interface WithdrawRecordContract {

    interface WithdrawRecordView extends BaseView, PagingView {
        void showWithdrawRecords(List<WithdrawRecordBean> list);
    }

    abstract static class WithdrawRecordPresenter extends BasePresenter<WithdrawRecordView> {
        public abstract void loadWithdrawRecords();
    }
}

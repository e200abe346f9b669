package com.normezo.jjx.ui.mine.wallet;

import com.normezo.jjx.base.BasePresenter;
import com.normezo.jjx.base.BaseView;
import com.normezo.jjx.mvp.PagingView;
import com.normezo.jjx.ui.mine.bean.BillDetailBean;

public interface BillDetailContract {

    interface BillDetailView extends BaseView, PagingView {
        void showBillDetail(BillDetailBean bean);
    }

    abstract static class BillDetailPresenter extends BasePresenter<BillDetailView> {
        /**
         * type precedes roomId; both are ints, so a swapped call still compiles.
         */
        public abstract void loadBillDetail(int type, int roomId);
    }
}

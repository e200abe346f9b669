/*
 * Pairs a paging view receiving WalletRecordBean lists with a presenter typed on it;
 * loadWalletRecords filters by an int type and a String tradeType.
 */
package com.normezo.jjx.ui.mine.wallet;

import com.normezo.jjx.base.BasePresenter;
import com.normezo.jjx.base.BaseView;
import com.normezo.jjx.mvp.PagingView;
import com.normezo.jjx.ui.mine.bean.WalletRecordBean;

import java.util.List;

public interface WalletRecordContract {

    interface WalletRecordView extends BaseView, PagingView {
        void showWalletRecords(List<WalletRecordBean> list);
    }

    abstract static class WalletRecordPresenter extends BasePresenter<WalletRecordView> {
        public abstract void loadWalletRecords(int type, String tradeType);
    }
}

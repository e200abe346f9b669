/*
 * Pairs a view that receives a list of BankCardBean with a presenter typed on that view, whose
 * only operation is a no-argument loadBankCards.
 */
package com.normezo.jjx.ui.mine.wallet;

import com.normezo.jjx.base.BasePresenter;
import com.normezo.jjx.base.BaseView;
import com.normezo.jjx.ui.mine.bean.BankCardBean;

import java.util.List;

public interface BankCardListContract {

    interface BankCardListView extends BaseView {
        void showBankCards(List<BankCardBean> list);
    }

    abstract static class BankCardListPresenter extends BasePresenter<BankCardListView> {
        public abstract void loadBankCards();
    }
}

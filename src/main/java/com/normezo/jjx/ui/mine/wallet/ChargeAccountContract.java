package com.normezo.jjx.ui.mine.wallet;

import com.normezo.jjx.base.BasePresenter;
import com.normezo.jjx.base.BaseView;
import com.normezo.jjx.mvp.PagingView;
import com.normezo.jjx.ui.mine.bean.ChargeAccountBean;

public interface ChargeAccountContract {

    interface ChargeAccountView extends BaseView, PagingView {
        void showChargeAccount(ChargeAccountBean bean);
    }

    abstract static class ChargeAccountPresenter extends BasePresenter<ChargeAccountView> {
        /**
         * roomId comes first, then billType; both are ints, so a swapped call still compiles.
         */
        public abstract void loadChargeAccount(int roomId, int billType);
    }
}

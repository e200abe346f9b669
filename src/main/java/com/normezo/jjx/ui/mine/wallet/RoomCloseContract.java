package com.normezo.jjx.ui.mine.wallet;

import com.normezo.jjx.base.BasePresenter;
import com.normezo.jjx.base.BaseView;

public interface RoomCloseContract {

    interface RoomCloseView extends BaseView {
        void onCardUnbound();
    }

    abstract static class RoomClosePresenter extends BasePresenter<RoomCloseView> {
        /**
         * Takes only the card id; onCardUnbound carries no result data.
         */
        public abstract void unbindBankCard(int cardId);
    }
}

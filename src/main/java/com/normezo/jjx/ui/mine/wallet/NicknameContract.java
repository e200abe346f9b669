/*
 * Pairs a view with a presenter typed on it; the presenter's one operation takes the exchange
 * number as a String, not as a numeric type.
 */
package com.normezo.jjx.ui.mine.wallet;

import com.normezo.jjx.base.BasePresenter;
import com.normezo.jjx.base.BaseView;

public interface NicknameContract {

    interface NicknameView extends BaseView {
        void onExchangeApplied();
    }

    abstract static class NicknamePresenter extends BasePresenter<NicknameView> {
        /**
         * Completion is signalled through NicknameView.onExchangeApplied, which carries no data.
         */
        public abstract void applyExchange(String exchangeNum);
    }
}

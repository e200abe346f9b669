package com.normezo.jjx.ui.mine.wallet;

import com.normezo.jjx.base.BasePresenter;
import com.normezo.jjx.base.BaseView;

public interface NicknameContract {

    interface NicknameView extends BaseView {
        void onNicknameUpdated();
    }

    abstract static class NicknamePresenter extends BasePresenter<NicknameView> {
        /**
         * Completion is signalled through NicknameView.onNicknameUpdated, which carries no data.
         */
        public abstract void updateNickname(String nickname);
    }
}

/*
 * Pairs a detail view that receives one MsgDetailBean through showDetail with a presenter whose
 * only operation loads that detail by message id.
 */
package com.normezo.jjx.ui.message.view;

import com.normezo.jjx.base.BasePresenter;
import com.normezo.jjx.base.BaseView;
import com.normezo.jjx.ui.message.bean.MsgDetailBean;

public interface MsgDetailContract {
    interface MsgDetailView extends BaseView {

        void showDetail(MsgDetailBean msgDetailBean);
    }

    abstract class MsgDetailPresenter extends BasePresenter<MsgDetailView> {

        public abstract void loadDetail(int msgId);
    }
}

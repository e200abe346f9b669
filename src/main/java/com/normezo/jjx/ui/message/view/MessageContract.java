/*
 * Pairs the message list view with its presenter. The view extends BaseView and PagingView and
 * receives cities, message pages and delete confirmations. The presenter is bound to MessageView
 * through BasePresenter and declares the three loads.
 */
package com.normezo.jjx.ui.message.view;

import com.normezo.jjx.base.BasePresenter;
import com.normezo.jjx.base.BaseView;
import com.normezo.jjx.mvp.PagingView;
import com.normezo.jjx.ui.message.bean.MsgBean;
import com.normezo.jjx.ui.task.bean.CityBean;

import java.util.List;

/**
 * 消息的契约类
 */
public interface MessageContract {
    interface MessageView extends BaseView, PagingView {
        void showCities(CityBean cityBean);

        void showMessages(List<MsgBean> list);

        void showDeleteSuccess();
    }

    abstract class MessagePresenter extends BasePresenter<MessageView> {

        public abstract void loadMessages();

        public abstract void deleteMessage(int msgId);

        public abstract void loadCities();
    }
}

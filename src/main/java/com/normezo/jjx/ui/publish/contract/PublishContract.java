package com.normezo.jjx.ui.publish.contract;

import com.normezo.jjx.base.BasePresenter;
import com.normezo.jjx.base.BaseView;
import com.normezo.jjx.mvp.PagingView;
import com.normezo.jjx.ui.publish.bean.PublishBean;

/**
 * Publish screen contract. The view also implements PagingView. Room actions are set per room_id,
 * and the task is published with a pub_status code.
 */
public interface PublishContract {

    interface PublishView extends BaseView,PagingView{
        void showPublish(PublishBean bean);
        void showResult(int result);
        void finishPublish();
    }

    abstract class PublishPresenter extends BasePresenter<PublishView> {
        public abstract void loadPublishInfo(int task_id);
        public abstract void updateRoomAction(int roomId,int action);
        public abstract void publishTask(int pub_status,int task_id);
    }
}

package com.normezo.jjx.ui.publish.contract;

import com.normezo.jjx.base.BasePresenter;
import com.normezo.jjx.base.BaseView;
import com.normezo.jjx.mvp.PagingView;
import com.normezo.jjx.ui.publish.bean.PublishBean;

/**
 * Publish screen contract. The view also implements PagingView. Workers are updated per record_id,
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
        public abstract void updateWorkerStatus(int record_id,int status);
        public abstract void publishTask(int pub_status,int task_id);
    }
}

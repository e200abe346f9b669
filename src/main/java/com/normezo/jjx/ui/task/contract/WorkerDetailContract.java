package com.normezo.jjx.ui.task.contract;

import com.normezo.jjx.base.BasePresenter;
import com.normezo.jjx.base.BaseView;
import com.normezo.jjx.ui.task.bean.WorkerCommentBean;
import com.normezo.jjx.ui.task.bean.WorkerDetailBean;

import java.io.File;
import java.util.List;

/**
 * Worker detail contract. Its view does not extend PagingView and declares its own onWorkerSelected
 * and onWorkerInvited. assessWorker takes the image URLs as one String, unlike the List<String>
 * given to showImages.
 */
public interface WorkerDetailContract {

    interface WorkerDetailView extends BaseView {
        void showWorkerDetail(WorkerDetailBean data);
        void showComments(List<WorkerCommentBean> comments);
        void showImages(List<String> imageUrls);
        void onSubmitSuccess();
        void onWorkerSelected();
        void onWorkerInvited();
    }

    abstract class WorkerDetailPresenter extends BasePresenter<WorkerDetailView> {
        public abstract void loadComments(String workerUserId);
        public abstract void loadWorkerDetail(String workerUserId, String taskId);
        public abstract void inviteWorker(String workerUserId, int taskId);
        public abstract void selectWorker(String workerUserId, int taskId);
        public abstract void uploadImages(List<File> files);
        public abstract void assessWorker(int detailId, int type, String objUserId,
                                          String serveIntegral, String abilityIntegral, String content,
                                          String img);
    }
}

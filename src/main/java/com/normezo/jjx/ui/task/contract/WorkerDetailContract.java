package com.normezo.jjx.ui.task.contract;

import com.normezo.jjx.base.BasePresenter;
import com.normezo.jjx.base.BaseView;
import com.normezo.jjx.ui.task.bean.WorkerCommentBean;
import com.normezo.jjx.ui.task.bean.WorkerDetailBean;

import java.io.File;
import java.util.List;

/**
 * Worker detail contract. Its view does not extend PagingView and declares its own showLoading and
 * hideLoading. submitWorker takes the image URLs as one String, unlike the List<String> given to
 * showImages.
 */
public interface WorkerDetailContract {

    interface WorkerDetailView extends BaseView {
        void showWorkerDetail(WorkerDetailBean data);
        void showComments(List<WorkerCommentBean> comments);
        void showImages(List<String> imageUrls);
        void onSubmitSuccess();
        void showLoading();
        void hideLoading();
    }

    abstract class WorkerDetailPresenter extends BasePresenter<WorkerDetailView> {
        public abstract void loadWorkerDetail(String workerId);
        public abstract void updateWorkerRemark(String workerId, String remark);
        public abstract void updateWorkerStatus(String workerId, int status);
        public abstract void checkWorkerStatus(String workerId, int status);
        public abstract void uploadImages(List<File> files);
        public abstract void submitWorker(int taskId, int praiseStatus, String evaluation,
                                          String complaint, String sexual, String moral,
                                          String imageUrls);
    }
}

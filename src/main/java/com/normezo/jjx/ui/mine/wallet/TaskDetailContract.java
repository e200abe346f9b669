/*
 * Pairs a paging task view with a presenter typed on it covering five calls: loading a
 * TaskDetailBean by int task id, uploading image files whose URLs return as a List<String>,
 * changing status, submitting a result and confirming payment.
 */
package com.normezo.jjx.ui.mine.wallet;

import com.normezo.jjx.base.BasePresenter;
import com.normezo.jjx.base.BaseView;
import com.normezo.jjx.mvp.PagingView;
import com.normezo.jjx.ui.task.bean.TaskDetailBean;

import java.io.File;
import java.util.List;

public interface TaskDetailContract {

    interface TaskDetailView extends BaseView, PagingView {
        void showTaskDetail(TaskDetailBean bean);

        void showTaskImages(List<String> imageUrls);

        void onSubmitDone();

        void onImageDeleted();

        void onStatusUpdated();
    }

    abstract static class TaskDetailPresenter extends BasePresenter<TaskDetailView> {
        public abstract void loadTaskDetail(int taskId);

        public abstract void uploadTaskImages(List<File> images);

        /**
         * status is passed as a String here, while the task id stays an int.
         */
        public abstract void updateTaskStatus(int taskId, String status);

        /**
         * Images are passed as one String, unlike the List<String> reported by showTaskImages.
         */
        public abstract void submitTaskResult(int taskId, int taskType, String images);

        public abstract void confirmPayment(int taskId);
    }
}

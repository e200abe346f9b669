/*
 * Pairs a task detail view, which also takes paging calls, with a presenter. The view receives
 * showTaskDetail and onTaskTaken, and the presenter's loadTaskDetail and takeTask both take an int
 * task id.
 */
package com.normezo.jjx.ui.task.contract;

import com.normezo.jjx.base.BasePresenter;
import com.normezo.jjx.base.BaseView;
import com.normezo.jjx.mvp.PagingView;
import com.normezo.jjx.ui.task.bean.TaskDetailBean;

public interface TaskDetailContract {

    interface TaskDetailView extends BaseView, PagingView {
        void showTaskDetail(TaskDetailBean data);
        void onTaskTaken();
    }

    abstract class TaskDetailPresenter extends BasePresenter<TaskDetailView> {
        public abstract void loadTaskDetail(int taskId);
        public abstract void takeTask(int taskId);
    }
}

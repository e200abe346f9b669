/*
 * Couples a paging worker comment view with a presenter that loads comments by a String worker id.
 * Results come back as a list of WorkerCommentBean.
 */
package com.normezo.jjx.ui.task.contract;

import com.normezo.jjx.base.BasePresenter;
import com.normezo.jjx.base.BaseView;
import com.normezo.jjx.mvp.PagingView;
import com.normezo.jjx.ui.task.bean.WorkerCommentBean;

import java.util.List;

public interface WorkerCommentContract {

    interface WorkerCommentView extends BaseView, PagingView {
        void showWorkerComments(List<WorkerCommentBean> comments);
    }

    abstract class WorkerCommentPresenter extends BasePresenter<WorkerCommentView> {
        public abstract void loadWorkerComments(String workerId);
    }
}

/*
 * Defines the worker list screen. The presenter loads workers by keyword plus an int type and
 * filter, and the paging view receives the results as a list of WorkerBean.
 */
package com.normezo.jjx.ui.task.contract;

import com.normezo.jjx.base.BasePresenter;
import com.normezo.jjx.base.BaseView;
import com.normezo.jjx.mvp.PagingView;
import com.normezo.jjx.ui.task.bean.WorkerBean;

import java.util.List;

public interface WorkerListContract {

    interface WorkerListView extends BaseView, PagingView {
        void showWorkers(List<WorkerBean> workers);
    }

    abstract class WorkerListPresenter extends BasePresenter<WorkerListView> {
        public abstract void loadWorkers(String keyword, int type, int filter);
    }
}

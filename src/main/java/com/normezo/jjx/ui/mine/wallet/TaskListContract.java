/*
 * Pairs a paging view receiving TaskBean lists with a presenter typed on it whose loadTasks takes
 * one int type as its only argument.
 */
package com.normezo.jjx.ui.mine.wallet;

import com.normezo.jjx.base.BasePresenter;
import com.normezo.jjx.base.BaseView;
import com.normezo.jjx.mvp.PagingView;
import com.normezo.jjx.ui.mine.bean.TaskBean;

import java.util.List;

public interface TaskListContract {

    interface TaskListView extends BaseView, PagingView {
        void showTasks(List<TaskBean> list);
    }

    abstract static class TaskListPresenter extends BasePresenter<TaskListView> {
        public abstract void loadTasks(int type);
    }
}

/*
 * Pairs the task search presenter, which searches by type, keyword and city id, with a view that
 * adds PagingView calls to showing each page of tasks.
 */
package com.normezo.jjx.ui.common.contract;

import com.normezo.jjx.base.BasePresenter;
import com.normezo.jjx.base.BaseView;
import com.normezo.jjx.mvp.PagingView;
import com.normezo.jjx.ui.common.bean.SearchBean;

import java.util.List;

public interface TaskSearchContract {


    abstract class TaskSearchPresenter extends BasePresenter<TaskSearchView> {

        public abstract void searchTasks(int type,String keyword,int cityId);
    }

    interface TaskSearchView extends BaseView,PagingView {

        //展示任务
        void showTasks(List<SearchBean.TaskListBean> taskList);
    }
}

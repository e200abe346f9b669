/*
 * Defines the task home view and presenter. The presenter has one load method each for tab tasks
 * by int city id, for task ads and for cities. The view has a matching show method for each result
 * bean, plus paging calls.
 */
package com.normezo.jjx.ui.task.contract;

import com.normezo.jjx.base.BasePresenter;
import com.normezo.jjx.base.BaseView;
import com.normezo.jjx.mvp.PagingView;
import com.normezo.jjx.ui.task.bean.CityBean;
import com.normezo.jjx.ui.task.bean.TabTaskBean;
import com.normezo.jjx.ui.task.bean.TaskAdBean;

public interface TaskHomeContract {

    interface TaskHomeView extends BaseView, PagingView {
        void showTabTasks(TabTaskBean data);
        void showTaskAds(TaskAdBean data);
        void showCities(CityBean data);
    }

    abstract class TaskHomePresenter extends BasePresenter<TaskHomeView> {
        public abstract void loadTabTasks(int cityId);
        public abstract void loadTaskAds();
        public abstract void loadCities();
    }
}

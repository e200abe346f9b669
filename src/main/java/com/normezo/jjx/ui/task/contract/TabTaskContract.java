package com.normezo.jjx.ui.task.contract;

import com.normezo.jjx.base.BasePresenter;
import com.normezo.jjx.base.BaseView;
import com.normezo.jjx.mvp.PagingView;
import com.normezo.jjx.ui.task.bean.TabTaskBean;

/**
 * Task list contract for one tab. The task type id goes as a String next to the int city id.
 */
public interface TabTaskContract {

    interface TabTaskView extends BaseView, PagingView {
        void showTabTasks(TabTaskBean data);
    }

    abstract class TabTaskPresenter extends BasePresenter<TabTaskView> {
        public abstract void loadTabTasks(int cityId, String taskTypeId);
    }
}

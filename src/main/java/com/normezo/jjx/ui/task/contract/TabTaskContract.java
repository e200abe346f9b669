package com.normezo.jjx.ui.task.contract;

import com.normezo.jjx.base.BasePresenter;
import com.normezo.jjx.base.BaseView;
import com.normezo.jjx.mvp.PagingView;
import com.normezo.jjx.ui.task.bean.TabTaskBean;

/**
 * Task list contract for one tab. The sort order goes as a String next to the int tab id.
 */
public interface TabTaskContract {

    interface TabTaskView extends BaseView, PagingView {
        void showTabTasks(TabTaskBean data);
    }

    abstract class TabTaskPresenter extends BasePresenter<TabTaskView> {
        public abstract void loadTabTasks(int tabId, String orderBy);
    }
}

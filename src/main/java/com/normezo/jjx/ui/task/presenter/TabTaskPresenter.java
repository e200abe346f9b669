/*
 * Loads task list pages for one city and task type, sending the inherited mPage as the page number
 * and advancing it after each success. The first page and later pages update the view differently.
 * Errors leave mPage unchanged, so the next call requests the same page again.
 */
package com.normezo.jjx.ui.task.presenter;

import com.normezo.jjx.http.ApiCallBack;
import com.normezo.jjx.http.NormalObserver;
import com.normezo.jjx.ui.task.bean.TabTaskBean;
import com.normezo.jjx.ui.task.contract.TabTaskContract;

public class TabTaskPresenter extends TabTaskContract.TabTaskPresenter {

    @Override
    public void loadTabTasks(int cityId, String taskTypeId) {
        // Two empty strings sit between the page and taskTypeId. HomePresenter makes the same call
        // with page 1 and an empty type.
        addSubscrition(mApiService.getHomeTaskList(cityId, mPage, "", "", taskTypeId), new NormalObserver(new ApiCallBack<TabTaskBean>() {
            @Override
            public void onSuccess(TabTaskBean tabTaskBean) {
                onTabTasksLoaded(tabTaskBean);
            }

            public void onTabTasksLoaded(TabTaskBean tabTaskBean) {
                if (mPage == 1) {
                    mView.hideStateLayout();
                    mView.setRefreshing(false);
                    // Emptiness is judged on the task list from getTask(), not on the bean itself.
                    if (tabTaskBean.getTask().isEmpty()) {
                        mView.showEmpty();
                    }
                    mView.loadMore();
                } else {
                    if (tabTaskBean.getTask().isEmpty()) {
                        mView.setRefreshing(true);
                    }
                    mView.refresh();
                }
                mView.showTabTasks(tabTaskBean);
                mPage++;
            }

            @Override
            public void onFailure(String msg, int errorCode, boolean isNetworkError) {
                if (isNetworkError) {
                    mView.showNoNetwork();
                } else {
                    mView.showError();
                }
            }
        }));
    }
}

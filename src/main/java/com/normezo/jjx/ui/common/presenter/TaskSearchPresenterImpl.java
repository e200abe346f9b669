/*
 * Fetches one page of task search results through mApiService.getSearchList with the shared mPage
 * counter and passes each reply's task list to the view. The paging steps match the goods search,
 * with mPage rising only on success, while startTime carries the reply's time value into the next
 * request.
 */
package com.normezo.jjx.ui.common.presenter;

import android.text.TextUtils;

import com.normezo.jjx.http.ApiCallBack;
import com.normezo.jjx.http.NormalObserver;
import com.normezo.jjx.ui.common.bean.SearchBean;
import com.normezo.jjx.ui.common.contract.TaskSearchContract.TaskSearchPresenter;

public class TaskSearchPresenterImpl extends TaskSearchPresenter {

    // start time returned by the server, sent again with the following requests
    private String startTime;

    @Override
    public void searchTasks(int type, String keyword, int cityId) {
        // TextUtils.isEmpty covers null and empty, so before any reply, or after a reply with no
        // start time, the current time in milliseconds is sent instead.
        addSubscrition(mApiService.getSearchList(type, mPage, keyword,TextUtils.isEmpty(startTime)?""+System.currentTimeMillis():startTime,
                cityId), new NormalObserver<>(new ApiCallBack() {
            @Override
            public void onSuccess(Object data) {
                deliverTasks((SearchBean) data);
            }

            public void deliverTasks(SearchBean taskList) {
                // Overwritten on every successful page, before the page checks run.
                startTime = taskList.getStart_time();
                if (mPage == 1) {
                    mView.hideStateLayout();
                    mView.setRefreshing(false);
                    if (taskList.getTask_list().isEmpty()) {
                        mView.showEmpty();
                    }
                    mView.loadMore();
                } else {
                    if (taskList.getTask_list().isEmpty()) {
                        mView.setRefreshing(true);
                    }
                    mView.refresh();
                }
                mView.showTasks(taskList.getTask_list());
                mPage++;
            }

            @Override
            public void onFailure(String msg, int code, boolean isNetworkError) {
                mView.loadMore();
                if (isNetworkError) {
                    mView.showNoNetwork();
                } else {
                    mView.showError();
                }
            }
        }));
    }
}

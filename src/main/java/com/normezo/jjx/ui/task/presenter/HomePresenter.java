/*
 * Loads the three independent parts of the task home screen: the city list, the ads and the first
 * page of tasks. Each method fires its own request through addSubscrition and reports to mView, so
 * they may run and finish in any order. Every callback calls mView.loadMore() first, on success
 * and on failure alike, and only then shows data or an error state. Failures choose between the
 * no-network view and the generic error view by isNetworkError alone; msg and errorCode are not
 * used.
 */
package com.normezo.jjx.ui.task.presenter;

import com.normezo.jjx.http.ApiCallBack;
import com.normezo.jjx.http.NormalObserver;
import com.normezo.jjx.ui.task.bean.CityBean;
import com.normezo.jjx.ui.task.bean.TabTaskBean;
import com.normezo.jjx.ui.task.bean.TaskAdBean;
import com.normezo.jjx.ui.task.contract.TaskHomeContract;

public class HomePresenter extends TaskHomeContract.TaskHomePresenter {

    @Override
    public void loadCities() {
        // Sends no page or user argument. The whole city list arrives as one CityBean and is
        // passed on unchanged.
        addSubscrition(mApiService.getAddress(), new NormalObserver(new ApiCallBack<CityBean>() {
            @Override
            public void onSuccess(CityBean cityBean) {
                onCitiesLoaded(cityBean);
            }

            public void onCitiesLoaded(CityBean cityBean) {
                mView.loadMore();
                mView.showCities(cityBean);
            }

            @Override
            public void onFailure(String msg, int errorCode, boolean isNetworkError) {
                // loadMore is called here just as in onCitiesLoaded, so the view gets the same
                // call whether the request succeeds or fails.
                mView.loadMore();
                if (isNetworkError) {
                    mView.showNoNetwork();
                } else {
                    mView.showError();
                }
            }
        }));
    }

    @Override
    public void loadTaskAds() {
        // Ads are fetched with no arguments and shown as one TaskAdBean. Errors use the same views
        // as the other two loads, so the state shown does not tell which request failed.
        addSubscrition(mApiService.getHomeAd(), new NormalObserver(new ApiCallBack<TaskAdBean>() {
            @Override
            public void onSuccess(TaskAdBean taskAdBean) {
                onTaskAdsLoaded(taskAdBean);
            }

            public void onTaskAdsLoaded(TaskAdBean taskAdBean) {
                mView.loadMore();
                mView.showTaskAds(taskAdBean);
            }

            @Override
            public void onFailure(String msg, int errorCode, boolean isNetworkError) {
                mView.loadMore();
                if (isNetworkError) {
                    mView.showNoNetwork();
                } else {
                    mView.showError();
                }
            }
        }));
    }


    @Override
    public void loadTabTasks(int cityId) {
        // Always requests page 1 with empty filter and type strings and leaves mPage untouched.
        // Paging is done in TabTaskPresenter, which sends mPage in the same position.
        addSubscrition(mApiService.getHomeTaskList(cityId, 1, "", "", ""), new NormalObserver(new ApiCallBack<TabTaskBean>() {
            @Override
            public void onSuccess(TabTaskBean tabTaskBean) {
                onTabTasksLoaded(tabTaskBean);
            }

            public void onTabTasksLoaded(TabTaskBean tabTaskBean) {
                mView.loadMore();
                mView.showTabTasks(tabTaskBean);
            }

            @Override
            public void onFailure(String msg, int errorCode, boolean isNetworkError) {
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

/*
 * Requests one page of a task's workers, filtered by task status and role type, then sets the
 * view's refresh state, shows the list and advances the inherited page counter mPage.
 */
package com.normezo.jjx.ui.task.presenter;

import com.normezo.jjx.http.ApiCallBack;
import com.normezo.jjx.http.NormalObserver;
import com.normezo.jjx.ui.task.bean.WorkerBean;
import com.normezo.jjx.ui.task.contract.WorkerListContract;

import java.util.List;

public class WorkerListPresenter extends WorkerListContract.WorkerListPresenter {

    @Override
    public void loadWorkers(String task_id, int task_status, int roleType) {
        addSubscrition(mApiService.getWorkerList(mPage, task_id, task_status, roleType, ""),
                new NormalObserver<List<WorkerBean>>(new ApiCallBack<List<WorkerBean>>() {
                    @Override
                    public void onSuccess(List<WorkerBean> model) {
                        handleResult(model);
                    }

                    public void handleResult(List<WorkerBean> borkerBeanList) {
                        // The first page and later pages signal the view differently; e.g. a
                        // success with mPage 1 leaves mPage at 2, so the next call takes the else
                        // branch.
                        if (mPage == 1) {
                            mView.hideStateLayout();
                            mView.setRefreshing(false);
                            mView.loadMore();
                        } else {
                            // Only setRefreshing is conditional here; refresh() runs for every
                            // later page, empty or not.
                            if(borkerBeanList.isEmpty())
                                mView.setRefreshing(true);
                            mView.refresh();
                        }
                        mView.showWorkers(borkerBeanList);
                        mPage ++;
                    }

                    @Override
                    public void onFailure(String msg, int errorCode, boolean isNetError) {
                        // A failure leaves mPage unchanged, so the next call asks for the same
                        // page again.
                        mView.showTips(msg);
                    }
                }));
    }

}

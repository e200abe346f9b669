/*
 * Loads the current user's tasks filtered by status, one page at a time, with the inherited mPage.
 * The request sends the status before mPage. The success handler branches on whether mPage is 1,
 * shows the tasks and advances mPage. Failure only picks the no-network or error view.
 */
package com.normezo.jjx.ui.mine.presenter;

import com.normezo.jjx.http.ApiCallBack;
import com.normezo.jjx.http.NormalObserver;
import com.normezo.jjx.ui.mine.bean.TaskBean;
import com.normezo.jjx.ui.mine.wallet.TaskListContract;
import com.normezo.jjx.user.UserManager;

import java.util.List;

/**
 * 任务
 */
public class TaskListPresenter extends TaskListContract.TaskListPresenter {

    @Override
    public void loadTasks(int status) {
        addSubscrition(mApiService.getMyTaskList(UserManager.getUserId(),
                status,
                mPage),
                new NormalObserver(new ApiCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        handleTasks((List<TaskBean>) data);
                    }

                    public void handleTasks(List<TaskBean> tasks) {
                        // mPage is read when the response arrives. Page 1 hides the state layout,
                        // stops refreshing, shows the empty view if no tasks came back, then calls
                        // loadMore.
                        if (mPage == 1) {
                            mView.hideStateLayout();
                            mView.setRefreshing(false);
                            if (tasks.isEmpty()) {
                                mView.showEmpty();
                            }
                            mView.loadMore();
                        } else {
                            if (tasks.isEmpty()) {
                                mView.setRefreshing(true);
                            }
                            mView.refresh();
                        }
                        mView.showTasks(tasks);
                        // Example: a successful page 2 moves mPage to 3, so the next loadTasks
                        // asks for page 3.
                        ++mPage;
                    }

                    @Override
                    public void onFailure(String msg, int code, boolean netError) {
                        // Failure neither advances mPage nor calls loadMore, so the next loadTasks
                        // retries the same page.
                        if (netError) {
                            mView.showNoNetwork();
                        } else {
                            mView.showError();
                        }
                    }
                }));
    }
}

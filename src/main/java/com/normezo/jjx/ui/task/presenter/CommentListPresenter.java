/*
 * Loads worker comments one page at a time through the inherited mApiService, mView and mPage.
 * Each success advances mPage, so repeated calls walk forward through the pages. A failure leaves
 * mPage unchanged, so the next call asks for the same page again.
 */
package com.normezo.jjx.ui.task.presenter;

import com.normezo.jjx.http.ApiCallBack;
import com.normezo.jjx.http.NormalObserver;
import com.normezo.jjx.ui.task.bean.WorkerCommentBean;
import com.normezo.jjx.ui.task.contract.WorkerCommentContract;

import java.util.List;

public class CommentListPresenter extends WorkerCommentContract.WorkerCommentPresenter {

    @Override
    public void loadWorkerComments(String userId) {
        addSubscrition(mApiService.getCommentList(userId, mPage), new NormalObserver(new ApiCallBack<List<WorkerCommentBean>>() {
            @Override
            public void onSuccess(List<WorkerCommentBean> workerCommentBeans) {
                onCommentsLoaded(workerCommentBeans);
            }

            public void onCommentsLoaded(List<WorkerCommentBean> workerCommentBeans) {
                // When mPage is 1 the view's state layout and spinner are cleared, and the empty
                // view is shown if nothing came back. Later pages only switch refreshing on when a
                // page is empty.
                if (mPage == 1) {
                    mView.hideStateLayout();
                    mView.setRefreshing(false);
                    if (workerCommentBeans.isEmpty()) {
                        mView.showEmpty();
                    }
                    mView.loadMore();
                } else {
                    if (workerCommentBeans.isEmpty()) {
                        mView.setRefreshing(true);
                    }
                    mView.refresh();
                }
                mView.showWorkerComments(workerCommentBeans);
                // This runs even for an empty page. For example, if page 2 comes back empty, mPage
                // becomes 3 and the next call asks for page 3.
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

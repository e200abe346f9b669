/*
 * Lists one worker's comments in a paged pull-to-refresh list. newInstance stores the user id, and
 * initView reads it before wiring the adapter to a list that starts empty. initData attaches
 * refresh and load-more listeners, which both ask the presenter for comments, and then starts the
 * first load. The presenter answers through showWorkerComments and the refresh callbacks, and its
 * shared mPage decides whether results replace the rows or are added to them.
 */
package com.normezo.jjx.ui.task.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.normezo.jjx.R;
import com.normezo.jjx.decoration.ListDividerDecoration;
import com.normezo.jjx.base.BaseFragment;
import com.normezo.jjx.ui.task.adapter.WorkerCommentAdapter;
import com.normezo.jjx.ui.task.bean.WorkerCommentBean;
import com.normezo.jjx.ui.task.contract.WorkerCommentContract;
import com.normezo.jjx.ui.task.presenter.CommentListPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class WorkerCommentFragment extends BaseFragment<CommentListPresenter> 
        implements WorkerCommentContract.WorkerCommentView{
    @BindView(R.id.rv_content)
    RecyclerView mRvContent;
    @BindView(R.id.srl_content)
    SmartRefreshLayout mSrlContent;

    private List<WorkerCommentBean> comments;
    private WorkerCommentAdapter adapter;
    /**
     * Passed unchanged to every presenter request. It is null if the bundle lacks the key.
     */
    private String userId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worker_comment;
    }

    public static WorkerCommentFragment newInstance(String userId) {
        Bundle args = new Bundle();
        args.putString("userId",userId);
        WorkerCommentFragment fragment = new WorkerCommentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        mTvTitle.setText("师傅评论");
        userId = getArguments().getString("userId");
        // Starts empty so the adapter has a list before the first page arrives.
        comments = new ArrayList<>();
        mRvContent.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false));
        adapter = new WorkerCommentAdapter(R.layout.adapter_worker_comment,comments,_mActivity);
        mRvContent.addItemDecoration(new ListDividerDecoration(_mActivity, LinearLayoutManager.VERTICAL, R.drawable.shape_list_divider));
        mRvContent.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // Only the first lambda resets mPage to 1 before loading.
        mSrlContent.setOnRefreshListener(refreshLayout -> {
            mPresenter.mPage = 1;
            mPresenter.loadWorkerComments(userId);
        });
        mSrlContent.setOnLoadmoreListener(refreshLayout -> {
            mPresenter.loadWorkerComments(userId);
        });
        // Fires the refresh listener after a 100 ms delay, so the first request is for page 1.
        mSrlContent.autoRefresh(100);
    }

    @Override
    public void loadMore() {
        mSrlContent.finishRefresh();
    }

    @Override
    public void refresh() {
        mSrlContent.finishLoadmore();
    }

    @Override
    public void setRefreshing(boolean isRefreshing) {
        // true tells the layout that no further pages can be pulled.
        mSrlContent.setLoadmoreFinished(isRefreshing);
    }

    @Override
    public void showWorkerComments(List<WorkerCommentBean> comments) {
        // The first page, even an empty one, replaces the rows. Every later page is appended.
        if (mPresenter.mPage == 1) {
            // The field is repointed to the same list that setNewData receives.
            this.comments = comments;
            adapter.setNewData(this.comments);
        } else {
            adapter.addData(comments);
        }
    }

}

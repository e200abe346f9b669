/*
 * Shows one task list inside MyTaskFragment, chosen by the "type" argument that newInstance stores
 * and initView reads. Pull-to-refresh resets the presenter's mPage to 1 and calls loadTasks(type).
 * Load-more calls loadTasks without resetting mPage, and showTasks replaces or appends rows
 * depending on mPage. Tapping a task asks the parent MyTaskFragment to open its detail screen, so
 * this fragment has to be hosted by a MyTaskFragment.
 */
package com.normezo.jjx.ui.mine.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.normezo.jjx.R;
import com.normezo.jjx.decoration.ListDividerDecoration;
import com.normezo.jjx.base.BaseFragment;
import com.normezo.jjx.ui.mine.wallet.TaskListContract;
import com.normezo.jjx.ui.mine.adapter.MyTaskAdapter;
import com.normezo.jjx.ui.mine.bean.TaskBean;
import com.normezo.jjx.ui.mine.presenter.TaskListPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MyTaskChildFragment extends BaseFragment<TaskListPresenter> implements TaskListContract.TaskListView {
    @BindView(R.id.rv_content)
    RecyclerView mRvContent;
    @BindView(R.id.srl_content)
    SmartRefreshLayout mSrlContent;

    private MyTaskAdapter adapter;
    private List<TaskBean> tasks;
    /**
     * The list type from the arguments, passed to the adapter and to every loadTasks call.
     */
    private int type;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mytask_child;
    }

    @Override
    protected void initView() {
        // Hides the base class's title bar and title view.
        mRlTitle.setVisibility(View.GONE);
        mViewTitle.setVisibility(View.GONE);
        // getArguments holds "type" only when the fragment is built through newInstance. The type
        // has to be read before the adapter is created, because the adapter takes it.
        type = getArguments().getInt("type");
        tasks = new ArrayList<>();
        mRvContent.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false));
        adapter = new MyTaskAdapter(R.layout.adapter_my_task, tasks, type);
        mRvContent.addItemDecoration(new ListDividerDecoration(_mActivity, LinearLayoutManager.VERTICAL, R.drawable.shape_list_divider));
        mRvContent.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            ((MyTaskFragment) getParentFragment()).startFragment(MyTaskDetailFragment.newInstance(tasks.get(position).getTask_id()));
        });
    }

    @Override
    protected void initData() {
        mStateLayout.setClickRefreshListener(view -> {
            hideStateLayout();
            mSrlContent.autoRefresh();
        });

        mSrlContent.setOnRefreshListener(refreshLayout -> {
            mPresenter.mPage = 1;
            mPresenter.loadTasks(type);
        });

        mSrlContent.setOnLoadmoreListener(refreshLayout -> {
            mPresenter.loadTasks(type);
        });
        // Triggers the first load 100 ms after setup, through the refresh listener.
        mSrlContent.autoRefresh(100);
    }

    @Override
    public void loadMore() {
        // Stops the refresh indicator.
        mSrlContent.finishRefresh();
    }

    @Override
    public void refresh() {
        // Stops the load-more indicator.
        mSrlContent.finishLoadmore();
    }

    @Override
    public void setRefreshing(boolean isShow) {
        // Passing true marks that no further pages remain, which disables load-more.
        mSrlContent.setLoadmoreFinished(isShow);
    }

    public static MyTaskChildFragment newInstance(int type) {
        MyTaskChildFragment fragment = new MyTaskChildFragment();
        Bundle bundle = new Bundle();
        // The key has to match the one initView reads.
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void showTasks(List<TaskBean> tasks) {
        // The first page replaces the tasks, even when empty, and an empty later page is ignored.
        if (mPresenter.mPage == 1) {
            this.tasks = tasks;
            adapter.setNewData(this.tasks);
        } else if (!tasks.isEmpty()) {
            adapter.addData(tasks);
        }
    }
}

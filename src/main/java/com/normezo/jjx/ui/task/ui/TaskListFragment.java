/*
 * Shows one category's tasks for a city as a paged pull-to-refresh list whose rows open task
 * details, or the login page if the user is not logged in. newInstance stores the ids and title,
 * and initView reads them back before it wires the list, the adapter and the click handler.
 * initData sets the refresh and load-more listeners and starts the first load. The presenter then
 * calls showTabTasks, and its shared mPage decides whether the rows are replaced or extended.
 */
package com.normezo.jjx.ui.task.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.normezo.jjx.R;
import com.normezo.jjx.user.UserManager;
import com.normezo.jjx.base.BaseFragment;
import com.normezo.jjx.ui.login.LoginFragment;
import com.normezo.jjx.ui.task.contract.TabTaskContract;
import com.normezo.jjx.ui.task.adapter.TaskListAdapter;
import com.normezo.jjx.ui.task.bean.TabTaskBean;
import com.normezo.jjx.ui.task.presenter.TabTaskPresenter;
import com.normezo.jjx.decoration.ListDividerDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class TaskListFragment extends BaseFragment<TabTaskPresenter> implements TabTaskContract.TabTaskView {

    @BindView(R.id.iv_back)
    ImageView         mIvBack;
    @BindView(R.id.tv_title)
    TextView          mTvTitle;
    @BindView(R.id.rv_content)
    RecyclerView      mRvContent;
    @BindView(R.id.srl_content)
    SmartRefreshLayout mSrlContent;

    private TaskListAdapter adapter;
    /**
     * Backing list for the adapter. It is repointed on each first-page result so that item clicks
     * index the same list the adapter was last given.
     */
    private List<TabTaskBean.TaskBean> tasks;
    private int cityId;
    private int cateId;
    private String cateName;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task_list;
    }

    /**
     * Packs the values under the same keys initView reads back. A fragment made without these
     * arguments gets null from getArguments() there.
     */
    public static TaskListFragment newInstance(int cityId, int cateId, String cateName) {
        Bundle args = new Bundle();
        args.putInt("cityId", cityId);
        args.putInt("cateId", cateId);
        args.putString("cateName", cateName);
        TaskListFragment fragment = new TaskListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        // getInt returns 0 for an absent key, with or without the explicit default.
        cityId = getArguments().getInt("cityId", 0);
        cateId = getArguments().getInt("cateId");
        cateName = getArguments().getString("cateName");
        mTvTitle.setText(cateName);

        tasks = new ArrayList<>();
        mRvContent.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false));
        adapter = new TaskListAdapter(R.layout.adapter_task_tasklist, tasks);
        mRvContent.addItemDecoration(new ListDividerDecoration(_mActivity, LinearLayoutManager.VERTICAL, R.drawable.shape_list_divider));
        mRvContent.setAdapter(adapter);

        // Task details require a logged-in user, otherwise open the login page
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (UserManager.isLoggedIn()) {
                // The position comes from the adapter, so tasks must hold the rows on screen for
                // the task id lookup to match.
                start(TaskDetailFragment.newInstance(tasks.get(position).getTask_id()));
            } else {
                start(LoginFragment.newInstance());
            }
        });

    }

    @Override
    protected void initData() {
        mStateLayout.setEmptyMessage("当前城市没有合适的任务");
        // Retrying from the empty or error state hides that state and reruns the refresh listener,
        // which restarts at page 1.
        mStateLayout.setClickRefreshListener(v -> {
            hideStateLayout();
            mSrlContent.autoRefresh();
        });

        // Only the first lambda resets mPage to 1. The second one reloads with the presenter's
        // current page.
        mSrlContent.setOnRefreshListener(refreshLayout -> {
            mPresenter.mPage = 1;
            // cateId is sent as a string, so 7 becomes "7".
            mPresenter.loadTabTasks(cityId, "" + cateId);
        });
        mSrlContent.setOnLoadmoreListener(refreshLayout -> {
            mPresenter.loadTabTasks(cityId, "" + cateId);
        });
        // Fires the refresh listener after a 100 ms delay, so the first request is for page 1.
        mSrlContent.autoRefresh(100);
    }

    @Override
    public void showTabTasks(TabTaskBean taskBean) {
        // The first page replaces the rows, even when empty. Every later page goes to addData.
        if (mPresenter.mPage == 1) {
            // Keeping tasks in step with setNewData lets the click handler read ids from the rows
            // now shown.
            tasks = taskBean.getTask();
            adapter.setNewData(tasks);
        } else {
            adapter.addData(taskBean.getTask());
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        pop();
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
        // Passes the flag straight to the layout, where true turns off further load-more pulls.
        mSrlContent.setLoadmoreFinished(isRefreshing);
    }
}

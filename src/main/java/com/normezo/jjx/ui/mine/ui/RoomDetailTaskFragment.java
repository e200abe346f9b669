/*
 * Shows one page of a room's task list inside RoomDetailFragment's pager, selected by the task
 * type passed to newInstance. Loading works as in the bill list. The refresh listener sets the
 * presenter's mPage to 1 and loads, load-more loads with the current page, and showRoomTasks
 * replaces or appends rows by that page number. Tapping a row opens that task's detail through the
 * parent fragment.
 */
package com.normezo.jjx.ui.mine.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.normezo.jjx.R;
import com.normezo.jjx.base.BaseFragment;
import com.normezo.jjx.decoration.ListDividerDecoration;
import com.normezo.jjx.ui.mine.adapter.RoomTaskListAdapter;
import com.normezo.jjx.ui.mine.bean.RoomTaskList;
import com.normezo.jjx.ui.mine.presenter.RoomTaskListPresenter;
import com.normezo.jjx.ui.mine.wallet.RoomTaskContract;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class RoomDetailTaskFragment extends BaseFragment<RoomTaskListPresenter> implements RoomTaskContract.RoomTaskView {


    @BindView(R.id.rv_content)
    RecyclerView mRvContent;
    @BindView(R.id.srl_content)
    SmartRefreshLayout mSrlContent;
    /**
     * Set to 1 or 2 by RoomDetailFragment and passed unchanged to every load.
     */
    private int taskType;
    private int roomId;
    private RoomTaskListAdapter adapter;
    private List<RoomTaskList> tasks;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_room_detail_task;
    }

    @Override
    protected boolean isSwipeBack() {
        return false;
    }

    @Override
    protected void initView() {
        mRlTitle.setVisibility(View.GONE);
        mViewTitle.setVisibility(View.GONE);
        tasks = new ArrayList<>();
        mRvContent.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false));
        adapter = new RoomTaskListAdapter(R.layout.adapter_room_task, tasks);
        mRvContent.addItemDecoration(new ListDividerDecoration(_mActivity, LinearLayoutManager.VERTICAL, R.drawable.shape_list_divider));
        mRvContent.setAdapter(adapter);

        // The parent must be a RoomDetailFragment or the cast throws, and the row position indexes
        // the tasks field to get the task id.
        adapter.setOnItemClickListener((adapter1, view, position) -> ((RoomDetailFragment) getParentFragment()).startFragment(MyTaskDetailFragment.newInstance(tasks.get(position).getTask_id())));
    }

    @Override
    protected void initData() {
        // Both arguments are read before the listeners that use them are set.
        taskType = getArguments().getInt("taskType");
        roomId = getArguments().getInt("roomId");
        mStateLayout.setClickRefreshListener(v -> {
            hideStateLayout();
            mSrlContent.autoRefresh();
        });

        mSrlContent.setOnRefreshListener(refreshLayout -> {
            mPresenter.mPage = 1;
            mPresenter.loadRoomTasks(roomId, taskType);
        });

        mSrlContent.setOnLoadmoreListener(refreshLayout -> mPresenter.loadRoomTasks(roomId, taskType));

        // The delayed autoRefresh fires the refresh listener, so the first load runs as page 1.
        mSrlContent.autoRefresh(100);
    }

    @Override
    public void showRoomTasks(List<RoomTaskList> tasks) {
        // A first page replaces the rows and points tasks at the new list for the click listener.
        // Anything else is appended.
        if (mPresenter.mPage == 1) {
            this.tasks = tasks;
            adapter.setNewData(this.tasks);
        } else {
            adapter.addData(tasks);
        }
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
    public void setRefreshing(boolean refreshing) {
        // True from the presenter tells the refresh layout that no further pages can be loaded.
        mSrlContent.setLoadmoreFinished(refreshing);
    }

    public static RoomDetailTaskFragment newInstance(int roomId, int taskType) {
        RoomDetailTaskFragment fragment = new RoomDetailTaskFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("roomId", roomId);
        bundle.putInt("taskType", taskType);
        fragment.setArguments(bundle);
        return fragment;
    }

}

/*
 * Lists every task of one room with the room's total quote, in pages loaded by the presenter.
 * newInstance stores the room id in the arguments, and initView reads it back. A pull-down refresh
 * resets the presenter's page to 1 and reloads, while pull-up loads again without resetting it.
 * The presenter passes each page to showAllRoomTasks and uses the other view methods to end the
 * refresh or load-more indicators.
 */
package com.normezo.jjx.ui.mine.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.normezo.jjx.R;
import com.normezo.jjx.decoration.ListDividerDecoration;
import com.normezo.jjx.base.BaseFragment;
import com.normezo.jjx.ui.mine.bean.RoomAllTaskBean;
import com.normezo.jjx.ui.mine.wallet.RoomAllTaskContract;
import com.normezo.jjx.ui.mine.presenter.RoomAllTaskPresenter;
import com.normezo.jjx.ui.publish.adapter.RoomAllTaskAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class RoomAllTaskFragment extends BaseFragment<RoomAllTaskPresenter> implements RoomAllTaskContract.RoomAllTaskView {

  @BindView(R.id.rv_content)
  RecyclerView mRvContent;
  @BindView(R.id.srl_content)
  SmartRefreshLayout mSrlContent;
  @BindView(R.id.tv_total_money)
  TextView mTvTotalMoney;
  private int roomId;
  private List<RoomAllTaskBean.ListsBean> taskList;
  private RoomAllTaskAdapter taskAdapter;

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_room_all_task;
  }

  @Override
  protected void initView() {
    mTvTitle.setText("全部任务");
    // The fragment must come from newInstance; without arguments getArguments() returns null and
    // this line throws.
    roomId = getArguments().getInt("roomId");


    taskList = new ArrayList<>();
    mRvContent.setLayoutManager(
        new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false));
    mRvContent.addItemDecoration(
        new ListDividerDecoration(_mActivity, LinearLayoutManager.VERTICAL,
            R.drawable.shape_list_divider));
    taskAdapter = new RoomAllTaskAdapter(R.layout.adapter_room_alltask, taskList);
    mRvContent.setAdapter(taskAdapter);

    taskAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A tapped row opens the task detail page for that task's id.
        start(MyTaskDetailFragment.newInstance(taskList.get(position).getTask_id()));
      }
    });
  }

  @Override
  protected void initData() {
    mStateLayout.setClickRefreshListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // The retry tap on the state layout hides it and starts the same refresh as a pull-down.
        hideStateLayout();
        mSrlContent.autoRefresh();
      }
    });

    // 下拉刷新：从第一页重新加载
    mSrlContent.setOnRefreshListener(refreshLayout -> {
      mPresenter.mPage = 1;
      mPresenter.loadAllRoomTasks(roomId);
    });

    // 上拉加载下一页
    mSrlContent.setOnLoadmoreListener(refreshLayout -> {
      // The page is not reset here, so the presenter's current mPage decides which page comes
      // next.
      mPresenter.loadAllRoomTasks(roomId);
    });

    // The automatic refresh after 100 ms runs the refresh listener, which loads the first page.
    mSrlContent.autoRefresh(100);
  }

  @Override public void showAllRoomTasks(RoomAllTaskBean bean) {
    // The total is rewritten on every page, so it always shows the value from the latest response.
    mTvTotalMoney.setText("总报价：￥"+bean.getTotal_money());
    // The first page replaces the rows already shown. An empty later page adds nothing.
    if (mPresenter.mPage == 1) {
      taskList = bean.getLists();
      taskAdapter.setNewData(taskList);
    } else if (!bean.getLists().isEmpty()) {
      taskAdapter.addData(bean.getLists());
    }
  }

  @Override public void loadMore() {
    // Ends the pull-down refresh indicator.
    mSrlContent.finishRefresh();
  }

  @Override public void refresh() {
    // Ends the pull-up load-more indicator.
    mSrlContent.finishLoadmore();
  }

  @Override public void setRefreshing(boolean isRefresh) {
    // The flag is passed to setLoadmoreFinished, so true marks that no more pages can be loaded.
    mSrlContent.setLoadmoreFinished(isRefresh);
  }

  public static RoomAllTaskFragment newInstance(int roomId){
    // The room id travels in the arguments bundle, so it is still there when the system recreates
    // the fragment.
    RoomAllTaskFragment fragment=new RoomAllTaskFragment();
    Bundle bundle=new Bundle();
    bundle.putInt("roomId",roomId);
    fragment.setArguments(bundle);
    return fragment;
  }
}

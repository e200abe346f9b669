/*
 * Shows the expenditure side of a room task as a RecyclerView inside a SmartRefreshLayout, with
 * the base class's title bar and title view hidden. initData loads nothing, and showBills leaves
 * its list unused. The BillListView callbacks act only on the refresh layout: loadMore calls
 * finishRefresh, refresh calls finishLoadmore, and setRefreshing passes its flag to
 * setLoadmoreFinished.
 */
package com.normezo.jjx.ui.mine.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.normezo.jjx.R;
import com.normezo.jjx.base.BaseFragment;
import com.normezo.jjx.ui.mine.bean.BillBean;
import com.normezo.jjx.ui.mine.presenter.BillListPresenter;
import com.normezo.jjx.ui.mine.wallet.BillListContract;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 房子任务-支出
 */
public class RoomTaskExpenditureFragment extends BaseFragment<BillListPresenter> implements BillListContract.BillListView {
    @BindView(R.id.rv_content)
    RecyclerView mRvContent;
    @BindView(R.id.srl_content)
    SmartRefreshLayout mSrlContent;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_room_task_expenditure;
    }

    @Override
    protected void initView() {
        // Both title views from the base class are hidden, so this screen shows no title bar of
        // its own.
        mRlTitle.setVisibility(View.GONE);
        mViewTitle.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {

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
    public void setRefreshing(boolean isEnable) {
        mSrlContent.setLoadmoreFinished(isEnable);
    }

    @Override
    public void showBills(List<BillBean> list) {

    }
}

/*
 * Shows a room's bill list with paged loading. initView reads the room id and hands an empty list
 * to the adapter, and initData wires pull-to-refresh and load-more to the presenter and starts a
 * refresh. The presenter answers through showRoomBillDetail and the finish callbacks. The
 * presenter's mPage is state shared between the two sides: the refresh listener sets it to 1, and
 * showRoomBillDetail reads it to choose between replacing and appending rows.
 */
package com.normezo.jjx.ui.mine.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.normezo.jjx.R;
import com.normezo.jjx.base.BaseFragment;
import com.normezo.jjx.decoration.ListDividerDecoration;
import com.normezo.jjx.ui.mine.adapter.RoomBillDetailAdapter;
import com.normezo.jjx.ui.mine.bean.RoomBillDetailBean;
import com.normezo.jjx.ui.mine.presenter.RoomBillDetailPresenter;
import com.normezo.jjx.ui.mine.wallet.RoomBillDetailContract;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class RoomBillDetailFragment extends BaseFragment<RoomBillDetailPresenter> implements RoomBillDetailContract.RoomBillDetailView {

    @BindView(R.id.tv_total_money)
    TextView mTvTotalMoney;

    @BindView(R.id.rv_content)
    RecyclerView mRvContent;
    @BindView(R.id.srl_content)
    SmartRefreshLayout mSrlContent;
    private RoomBillDetailAdapter adapter;
    private List<RoomBillDetailBean.ListsBean> bills;
    private int roomId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_room_bill_detail;
    }

    @Override
    protected void initView() {
        mRlTitle.setVisibility(View.GONE);
        mViewTitle.setVisibility(View.GONE);

        // Reads the id that newInstance put in the arguments, so a fragment built without
        // newInstance has no bundle here and fails.
        roomId = getArguments().getInt("roomId");

        bills = new ArrayList<>();
        mRvContent.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false));
        adapter = new RoomBillDetailAdapter(R.layout.adapter_room_bill_detail, bills);
        mRvContent.addItemDecoration(new ListDividerDecoration(_mActivity, LinearLayoutManager.VERTICAL, R.drawable.shape_list_divider));
        mRvContent.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // Retrying from the state layout goes through autoRefresh, so it fires the refresh
        // listener below and restarts at page 1.
        mStateLayout.setClickRefreshListener(v -> {
            hideStateLayout();
            mSrlContent.autoRefresh();
        });

        // This callback resets the page to 1 before loading. The OnLoadmoreListener callback below loads with
        // whatever page the presenter holds.
        mSrlContent.setOnRefreshListener(refreshLayout -> {
            mPresenter.mPage = 1;
            mPresenter.loadRoomBillDetail(roomId);
        });

        mSrlContent.setOnLoadmoreListener(refreshLayout -> mPresenter.loadRoomBillDetail(roomId));

        // Starts the first load 100 ms later through the same refresh listener, so that load also
        // runs as page 1.
        mSrlContent.autoRefresh(100);
    }

    public static RoomBillDetailFragment newInstance(int roomId) {
        RoomBillDetailFragment fragment = new RoomBillDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("roomId", roomId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void showRoomBillDetail(RoomBillDetailBean bean) {
        // Every response rewrites the header with its three totals, so a later page overwrites the
        // figures from the first.
        mTvTotalMoney.setText("总支出：" + bean.getZhichu() + "     总收入：" + bean.getShouru() + "     余额" + bean.getTotal_money());
        // The first page replaces the rows, even when empty, and later pages are appended.
        if (mPresenter.mPage == 1) {
            bills = bean.getLists();
            adapter.setNewData(bills);
        } else {
            // An empty later page leaves the rows as they are.
            if (!bean.getLists().isEmpty())
                adapter.addData(bean.getLists());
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
        // The presenter's flag goes straight to setLoadmoreFinished, so true marks that no further
        // pages can be loaded.
        mSrlContent.setLoadmoreFinished(refreshing);
    }

}

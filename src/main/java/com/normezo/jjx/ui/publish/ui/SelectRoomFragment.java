/*
 * Lists the user's rooms page by page and, when one is tapped, hands its id back and closes.
 * RoomListPresenter keeps the page number in mPage. A refresh sets it to 1 before loading, load
 * more loads without resetting it, and the results come back through showRooms. The picked room is
 * posted as a PublishValue on the activity-scoped EventBus, where PublishFragment's selectRoom
 * receives it.
 */
package com.normezo.jjx.ui.publish.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.normezo.jjx.R;
import com.normezo.jjx.decoration.ListDividerDecoration;
import com.normezo.jjx.base.BaseFragment;
import com.normezo.jjx.ui.mine.bean.RoomBean;
import com.normezo.jjx.ui.publish.adapter.SelectRoomAdapter;
import com.normezo.jjx.ui.publish.state.PublishValue;
import com.normezo.jjx.ui.publish.contract.RoomContract;
import com.normezo.jjx.ui.publish.presenter.RoomListPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

public class SelectRoomFragment extends BaseFragment<RoomListPresenter> implements RoomContract.RoomView {
    @BindView(R.id.rv_content)
    RecyclerView mRvContent;
    @BindView(R.id.srl_content)
    SmartRefreshLayout mSrlContent;
    public static final int selectRoomRequestCode = 6777;
    private SelectRoomAdapter roomAdapter;
    /**
     * List shown by the adapter; for page 1, showRooms replaces this reference and hands the same
     * list to the adapter.
     */
    private List<RoomBean> rooms;

    @Override
    protected void initView() {
        mTvTitle.setText("选择房子");
        rooms = new ArrayList<>();
        mRvContent.setLayoutManager(new LinearLayoutManager(_mActivity, RecyclerView.VERTICAL, false));
        roomAdapter = new SelectRoomAdapter(R.layout.adapter_select_room, rooms);
        mRvContent.addItemDecoration(new ListDividerDecoration(_mActivity, LinearLayoutManager.VERTICAL, R.drawable.shape_list_divider));
        mRvContent.setAdapter(roomAdapter);

        // Posts the room id before pop(), so PublishFragment's subscriber loads that room as this
        // screen closes.
        roomAdapter.setOnItemClickListener((adapter, view, position) -> {
            EventBusActivityScope.getDefault(_mActivity).post(new PublishValue(rooms.get(position).getRoom_id()));
            pop();
        });
    }

    @Override
    protected void initData() {
        mStateLayout.setClickRefreshListener(view -> {
            hideStateLayout();
            mSrlContent.autoRefresh();
        });
        // A pull resets the presenter to page 1 before loading, which makes showRooms replace the
        // list.
        mSrlContent.setOnRefreshListener(refreshLayout -> {
            mPresenter.mPage = 1;
            mPresenter.loadRooms();
        });
        // Load more leaves mPage as it is, so showRooms appends the result unless mPage is still
        // 1.
        mSrlContent.setOnLoadmoreListener(refreshLayout -> {
            mPresenter.loadRooms();
        });
        mSrlContent.autoRefresh(100);
    }

    @Override
    public void showRooms(List<RoomBean> rooms) {
        // Page 1 with data replaces the list, and an empty page 1 clears it and shows the empty
        // view. Later pages append, and an empty later page changes nothing.
        if (mPresenter.mPage == 1 && !rooms.isEmpty()) {
            this.rooms = rooms;
            roomAdapter.setNewData(this.rooms);
        } else if (mPresenter.mPage == 1 && rooms.isEmpty()) {
            this.rooms = rooms;
            roomAdapter.setNewData(this.rooms);
            // The adapter shows this view while its list is empty.
            View view = View.inflate(_mActivity, R.layout.layout_room_empty, null);
            roomAdapter.setEmptyView(view);
        } else if (!rooms.isEmpty()) {
            roomAdapter.addData(rooms);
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

    /**
     * true tells the layout that no more pages follow; false turns load more back on.
     */
    @Override
    public void setRefreshing(boolean active) {
        mSrlContent.setLoadmoreFinished(active);
    }

    public static SelectRoomFragment newInstance() {
        return new SelectRoomFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select_room;
    }
}

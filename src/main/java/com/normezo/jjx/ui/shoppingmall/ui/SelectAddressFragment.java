/*
 * Shows the user's rooms as a list and hands the tapped room back to the screen that opened this
 * one. initView builds the list over the shared `rooms` field, and initData connects the refresh
 * layout to the presenter's paging. The presenter answers through showRoomList and the finish
 * callbacks. A pull-to-refresh or a RefreshRoomListEvent sets the presenter's page to 1 before
 * loading, while load-more keeps the current page. The fragment registers with the activity-scoped
 * event bus in initView and unregisters in onDestroy.
 */
package com.normezo.jjx.ui.shoppingmall.ui;

import android.Manifest;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.normezo.jjx.R;
import com.normezo.jjx.decoration.ListDividerDecoration;
import com.normezo.jjx.util.PermissionUtils;
import com.normezo.jjx.base.BaseFragment;
import com.normezo.jjx.ui.mine.bean.RoomBean;
import com.normezo.jjx.ui.mine.bean.RoomInfoBean;
import com.normezo.jjx.ui.mine.support.RefreshRoomListEvent;
import com.normezo.jjx.ui.mine.ui.AddRoomFragment;
import com.normezo.jjx.ui.shoppingmall.contract.RoomListContract;
import com.normezo.jjx.ui.shoppingmall.adapter.SelectAddressAdapter;
import com.normezo.jjx.ui.shoppingmall.presenter.RoomListPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectAddressFragment extends BaseFragment<RoomListPresenter> implements RoomListContract.RoomListView {

    /**
     * The selected room is delivered through setFragmentResult under this code, so the opening
     * fragment must check for the same value to receive it.
     */
    public static final int              SELECT_ADDRESS_REQUEST_CODE = 6888;
    @BindView(R.id.iv_child_back) ImageView             mIvChildBack;
    @BindView(R.id.tv_add_room) TextView                mTvAddRoom;
    @BindView(R.id.rv_content) RecyclerView             mRvContent;
    @BindView(R.id.srl_content) SmartRefreshLayout mSrlContent;
    private        SelectAddressAdapter   adapter;
    /**
     * The item click handler reads positions from this list, so it must be the list the adapter
     * shows; showRoomList reassigns it together with every setNewData call.
     */
    private List<RoomBean>                            rooms;


    public static SelectAddressFragment newInstance() {
        return new SelectAddressFragment();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshRoomListEvent(RefreshRoomListEvent event) {
        // Setting the page back to 1 first makes showRoomList treat the result as a fresh first
        // page, so it replaces the list instead of appending to it.
        mPresenter.mPage = 1;
        mPresenter.loadRoomList();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select_address;
    }

    @Override
    protected void initView() {
        // Hides the title bar views inherited from BaseFragment; this layout has its own back
        // arrow, bound as mIvChildBack.
        mRlTitle.setVisibility(View.GONE);
        mViewTitle.setVisibility(View.GONE);
        // Without this registration refreshRoomListEvent is never called; the matching unregister
        // is in onDestroy.
        EventBusActivityScope.getDefault(_mActivity).register(this);
        rooms = new ArrayList<>();
        mRvContent.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager
                .VERTICAL, false));
        adapter = new SelectAddressAdapter(R.layout.adapter_select_address, rooms);
        mRvContent.addItemDecoration(new ListDividerDecoration(_mActivity, 1, R.drawable.shape_list_divider));
        mRvContent.setAdapter(adapter);
        // The tapped RoomBean goes into the result bundle under the key "roomBean", then pop()
        // closes this screen so the previous fragment receives the result.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putParcelable("roomBean", rooms.get(position));
            setFragmentResult(SELECT_ADDRESS_REQUEST_CODE, bundle);
            pop();
        });
    }

    @Override
    protected void initData() {
        // Tapping the state layout hides it and starts a refresh, which runs the refresh listener
        // below and so restarts at page 1.
        mStateLayout.setClickRefreshListener(view -> {
            hideStateLayout();
            mSrlContent.autoRefresh();
        });

        // This refresh handler restarts at page 1.
        mSrlContent.setOnRefreshListener(refreshLayout -> {
            mPresenter.mPage = 1;
            mPresenter.loadRoomList();
        });

        // Load-more leaves mPage unchanged, so the presenter's own paging decides which page is
        // requested.
        mSrlContent.setOnLoadmoreListener(refreshLayout -> {
            mPresenter.loadRoomList();
        });

        // Starts the first load after a 100 ms delay by running the refresh listener, so the first
        // load also requests page 1.
        mSrlContent.autoRefresh(100);
    }

    /**
     * Page 1 with data replaces the list. Page 1 with no data clears the list and sets the
     * room-empty view. Any later page is appended, even when it is empty.
     */
    @Override
    public void showRoomList(List<RoomBean> data) {
        // data must not be null, because isEmpty is called on it in the first two branches.
        if (mPresenter.mPage == 1 && !data.isEmpty()) {
            rooms = data;
            adapter.setNewData(rooms);
        } else if (mPresenter.mPage == 1 && data.isEmpty()) {
            rooms = data;
            adapter.setNewData(rooms);
            // A new empty view is inflated each time page 1 comes back empty.
            View noDataView = View.inflate(_mActivity, R.layout.layout_room_empty, null);
            adapter.setEmptyView(noDataView);
        } else {
            adapter.addData(data);
        }
    }

    @Override
    public void loadMore() {
        // Ends the pull-to-refresh animation of the layout.
        mSrlContent.finishRefresh();
    }

    @Override
    public void refresh() {
        // Ends the load-more animation of the layout.
        mSrlContent.finishLoadmore();
    }

    @Override
    public void setRefreshing(boolean isRefresh) {
        // Passing true marks the list as having no more data, which stops further load-more
        // requests from the layout.
        mSrlContent.setLoadmoreFinished(isRefresh);
    }

    @OnClick({R.id.iv_child_back, R.id.tv_add_room})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_child_back:
                pop();
                break;
            case R.id.tv_add_room:
                // Adding a room asks for storage and both location permissions; onGranted opens
                // AddRoomFragment and onDenied shows a tip instead.
                PermissionUtils.requestPermissions(_mActivity, new PermissionUtils
                                .PermissionCallback() {
                                    @Override
                                    public void onGranted() {
                                        // The cast to RoomInfoBean picks that overload of
                                        // newInstance for the null argument.
                                        start(AddRoomFragment.newInstance((RoomInfoBean) null));
                                    }

                                    @Override
                                    public void onDenied() {
                                        showTips("权限被拒绝,请设置应用权限");
                                    }
                                },
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION);

                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView, so events stop reaching this fragment once it is
        // destroyed.
        EventBusActivityScope.getDefault(_mActivity).unregister(this);
    }
}

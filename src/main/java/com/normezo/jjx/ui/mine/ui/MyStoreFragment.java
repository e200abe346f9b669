/*
 * Lists the user's stores with pull-to-refresh and load-more, reusing RoomListPresenter and
 * MyRoomAdapter with RoomBean rows. Every request is searchRooms(2, ""). mPage is reset to 1 for a
 * refresh and for a RefreshStoreListEvent from the activity-scoped event bus, and showRooms uses
 * mPage to decide whether to replace or append. Tapping a row opens AddStoreFragment with that
 * row's RoomBean, while the add button opens it with null after a permission request. The bus
 * registration made in initView is undone in onDestroy.
 */
package com.normezo.jjx.ui.mine.ui;

import android.Manifest;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.normezo.jjx.R;
import com.normezo.jjx.decoration.ListDividerDecoration;
import com.normezo.jjx.util.PermissionUtils;
import com.normezo.jjx.base.BaseFragment;
import com.normezo.jjx.ui.mine.adapter.MyRoomAdapter;
import com.normezo.jjx.ui.mine.support.RefreshStoreListEvent;
import com.normezo.jjx.ui.mine.bean.RoomBean;
import com.normezo.jjx.ui.mine.presenter.RoomListPresenter;
import com.normezo.jjx.ui.mine.wallet.RoomListContract;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyStoreFragment extends BaseFragment<RoomListPresenter> implements RoomListContract.RoomListView {
    @BindView(R.id.srl_content)
    SmartRefreshLayout mSrlContent;
    @BindView(R.id.rv_content)
    RecyclerView mRvContent;

    private MyRoomAdapter adapter;
    /**
     * Item clicks index this list by position, and showRooms points it at each first-page result.
     */
    private List<RoomBean> rooms;
    @BindView(R.id.ll_add_store)
    LinearLayout mLlAddStore;

    @Override
    protected void initView() {
        EventBusActivityScope.getDefault(_mActivity).register(this);

        mTvTitle.setText("\u6211\u7684\u5e97\u94fa");
        rooms = new ArrayList<>();
        mRvContent.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false));
        mRvContent.addItemDecoration(new ListDividerDecoration(_mActivity, LinearLayoutManager.VERTICAL, R.drawable.shape_orderlist_divider));
        adapter = new MyRoomAdapter(R.layout.adapter_my_room, rooms);
        mRvContent.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // Passes the tapped RoomBean itself to AddStoreFragment rather than an id.
            start(AddStoreFragment.newInstance(rooms.get(position)));
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshStoreList(RefreshStoreListEvent event) {
        // Resetting mPage makes the reloaded page replace the list in showRooms.
        mPresenter.mPage = 1;
        mPresenter.searchRooms(2, "");
    }

    @Override
    protected void initData() {
        mStateLayout.setClickRefreshListener(view -> {
            hideStateLayout();
            // Hides the state layout and reruns the refresh listener below from page 1.
            mSrlContent.autoRefresh();
        });

        mSrlContent.setOnRefreshListener(refreshLayout -> {
            mPresenter.mPage = 1;
            mPresenter.searchRooms(2, "");
        });

        // mPage is not reset here, so the request uses whatever page the presenter holds next.
        mSrlContent.setOnLoadmoreListener(refreshLayout -> {
            mPresenter.searchRooms(2, "");
        });
        // Starts the first load 100 ms after setup, through the refresh listener.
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
        // Passing true marks that no further pages remain, which disables further load-more; false
        // re-enables it.
        mSrlContent.setLoadmoreFinished(isShow);
    }

    @Override
    public void showRooms(List<RoomBean> rooms) {
        // An empty first page clears the rooms field and adapter data, then sets
        // layout_store_empty as the empty view.
        if (mPresenter.mPage == 1 && !rooms.isEmpty()) {
            this.rooms = rooms;
            adapter.setNewData(this.rooms);
        } else if (mPresenter.mPage == 1 && rooms.isEmpty()) {
            this.rooms = rooms;
            adapter.setNewData(this.rooms);
            View view = View.inflate(_mActivity, R.layout.layout_store_empty, null);
            adapter.setEmptyView(view);
        } else if (!rooms.isEmpty()){
            // On a later page the rows are appended, and an empty later page leaves the list
            // unchanged.
            adapter.addData(rooms);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_store;
    }

    public static MyStoreFragment newInstance() {
        return new MyStoreFragment();
    }

    @OnClick(R.id.ll_add_store)
    public void onViewClicked() {
        // AddStoreFragment opens with no RoomBean, unlike the row-click path, and only once
        // storage access and both location permissions are granted; if they are denied, a tip is
        // shown.
        PermissionUtils.requestPermissions(_mActivity, new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted() {
                start(AddStoreFragment.newInstance((RoomBean) null));
            }

            @Override
            public void onDenied() {
                showTips("\u6743\u9650\u88ab\u62d2\u7edd,\u8bf7\u8bbe\u7f6e\u5e94\u7528\u6743\u9650");
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs the registration made in initView.
        EventBusActivityScope.getDefault(_mActivity).unregister(this);
    }
}

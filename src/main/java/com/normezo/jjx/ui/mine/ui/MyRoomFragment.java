/*
 * Shows the user's rooms in a pull-to-refresh list backed by RoomListPresenter, with a search box
 * that filters them by keyword. Pull-to-refresh, load-more, the debounced search text and a
 * RefreshRoomListEvent from the activity-scoped event bus each set or use the presenter's mPage
 * before calling loadRooms or searchRooms. Results come back through the
 * RoomListContract.RoomListView callbacks. showRooms reads mPage to decide whether a result
 * replaces or extends the list, so mPage has to be set before each request. The bus registration
 * made in initView is undone in onDestroy, and the search subscription is disposed in
 * onDestroyView.
 */
package com.normezo.jjx.ui.mine.ui;

import android.Manifest;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.normezo.jjx.R;
import com.normezo.jjx.decoration.ListDividerDecoration;
import com.normezo.jjx.util.PermissionUtils;
import com.normezo.jjx.base.BaseFragment;
import com.normezo.jjx.ui.mine.adapter.MyRoomAdapter;
import com.normezo.jjx.ui.mine.support.RefreshRoomListEvent;
import com.normezo.jjx.ui.mine.bean.RoomBean;
import com.normezo.jjx.ui.mine.bean.RoomInfoBean;
import com.normezo.jjx.ui.mine.presenter.RoomListPresenter;
import com.normezo.jjx.ui.mine.wallet.RoomListContract;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.Disposable;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyRoomFragment extends BaseFragment<RoomListPresenter> implements RoomListContract.RoomListView {
    @BindView(R.id.srl_content)
    SmartRefreshLayout mSrlContent;
    @BindView(R.id.rv_content)
    RecyclerView mRvContent;

    private MyRoomAdapter adapter;
    /**
     * Item clicks read the room id from this list by adapter position, and showRooms points it at
     * each first-page result.
     */
    private List<RoomBean> rooms;
    /**
     * Held so onDestroyView can stop the debounced search subscription.
     */
    private Disposable searchDisposable;
    @BindView(R.id.ll_add_room)
    LinearLayout mLlAddRoom;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.iv_clear)
    ImageView mIvClear;
    @BindView(R.id.ll_search)
    LinearLayout mLlSearch;

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy, so refreshRoomList only receives events
        // between those two points.
        EventBusActivityScope.getDefault(_mActivity).register(this);

        mTvTitle.setText("\u6211\u7684\u623f\u5b50");
        rooms = new ArrayList<>();
        mRvContent.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false));
        mRvContent.addItemDecoration(new ListDividerDecoration(_mActivity, LinearLayoutManager.VERTICAL, R.drawable.shape_orderlist_divider));
        // The adapter starts on the same empty list that the rooms field holds.
        adapter = new MyRoomAdapter(R.layout.adapter_my_room, rooms);
        mRvContent.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // Opens the detail screen for the tapped row, using the position as an index into
            // rooms.
            start(RoomDetailFragment.newInstance(rooms.get(position).getRoom_id()));
        });

        // Reload the list whenever the search text changes
        searchDisposable = RxTextView.textChanges(mEtSearch)
                .debounce(1000, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(charSequence -> {
                    // RxTextView.textChanges also emits the current text on subscribe, so one
                    // second after initView an empty box triggers loadRooms(1). The keyword is
                    // read untrimmed, so a box holding only spaces goes to searchRooms, whereas
                    // refreshRoomList and the refresh listeners trim it.
                    String keyWord = mEtSearch.getText().toString();
                    // Each new keyword restarts at page 1, so showRooms replaces the list instead
                    // of appending to it.
                    mPresenter.mPage = 1;
                    if (TextUtils.isEmpty(keyWord)) {
                        // The clear icon shows only while the box holds text, and INVISIBLE keeps
                        // its layout space.
                        mIvClear.setVisibility(View.INVISIBLE);
                        mPresenter.loadRooms(1);
                    } else {
                        mIvClear.setVisibility(View.VISIBLE);
                        mPresenter.searchRooms(1, keyWord);
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshRoomList(RefreshRoomListEvent event) {
        // Resets to page 1 so the reloaded result replaces the list. A box that is blank after
        // trimming loads the plain room list; otherwise the current keyword is searched again.
        mPresenter.mPage = 1;
        if (TextUtils.isEmpty(mEtSearch.getText().toString().trim())) {
            mPresenter.loadRooms(1);
        }else {
            mPresenter.searchRooms(1, mEtSearch.getText().toString().trim());
        }
    }

    @Override
    protected void initData() {
        // Tapping the state layout hides it and starts a refresh, which runs the refresh listener
        // below.
        mStateLayout.setClickRefreshListener(view -> {
            hideStateLayout();
            mSrlContent.autoRefresh();
        });

        // With a blank search box this calls searchRooms(1, ""), not loadRooms(1) as the event
        // handler does.
        mSrlContent.setOnRefreshListener(refreshLayout -> {
            mPresenter.mPage = 1;
            if (TextUtils.isEmpty(mEtSearch.getText().toString().trim())) {
                mPresenter.searchRooms(1, "");
            }else {
                mPresenter.searchRooms(1, mEtSearch.getText().toString().trim());
            }
        });

        // Requests the page the presenter holds next, with the trimmed search text or "" when blank.
        mSrlContent.setOnLoadmoreListener(refreshLayout -> {
            if (TextUtils.isEmpty(mEtSearch.getText().toString().trim())) {
                mPresenter.searchRooms(1, "");
            }else {
                mPresenter.searchRooms(1, mEtSearch.getText().toString().trim());
            }
        });
        // Starts a refresh after 100 ms, which runs the refresh listener and so fetches page 1.
        mSrlContent.autoRefresh(100);
    }

    @Override
    public void loadMore() {
        // Stops the refresh indicator started by a pull or by autoRefresh.
        mSrlContent.finishRefresh();
    }

    @Override
    public void refresh() {
        // Stops the load-more indicator.
        mSrlContent.finishLoadmore();
    }

    @Override
    public void setRefreshing(boolean isShow) {
        // Passing true marks that no more pages remain, so the layout stops offering load-more;
        // false re-enables it.
        mSrlContent.setLoadmoreFinished(isShow);
    }

    @Override
    public void showRooms(List<RoomBean> rooms) {
        // The branch depends on mPage when the response arrives. On page 1 a non-empty result
        // replaces the list. On page 1 an empty result also replaces it and sets layout_room_empty
        // as the empty view. On a later page the rows are appended, and an empty later page
        // changes nothing. For example, mPage 2 with three rooms adds three rows below the
        // existing ones.
        if (mPresenter.mPage == 1 && !rooms.isEmpty()) {
            this.rooms = rooms;
            adapter.setNewData(this.rooms);
        } else if (mPresenter.mPage == 1 && rooms.isEmpty()) {
            this.rooms = rooms;
            adapter.setNewData(this.rooms);
            // A fresh empty view is inflated on every empty first page.
            View view = View.inflate(_mActivity, R.layout.layout_room_empty, null);
            adapter.setEmptyView(view);
        } else if (!rooms.isEmpty()){
            adapter.addData(rooms);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_room;
    }

    public static MyRoomFragment newInstance() {
        return new MyRoomFragment();
    }

    @OnClick(R.id.ll_add_room)
    public void onViewClicked() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters after the superclass teardown, pairing the register call in initView.
        EventBusActivityScope.getDefault(_mActivity).unregister(this);
    }

    @Override
    public void onDestroyView() {
        // A keyword still in the debounce when the screen closes must not reach the unbound views.
        searchDisposable.dispose();
        super.onDestroyView();
    }

    @OnClick({R.id.ll_add_room, R.id.iv_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_add_room:
                // Opens AddRoomFragment with no room info only after storage access and both
                // location permissions are granted; if they are denied, a tip is shown instead.
                PermissionUtils.requestPermissions(_mActivity, new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        start(AddRoomFragment.newInstance((RoomInfoBean) null));
                    }

                    @Override
                    public void onDenied() {
                        showTips("\u6743\u9650\u88ab\u62d2\u7edd,\u8bf7\u8bbe\u7f6e\u5e94\u7528\u6743\u9650");
                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION);
                break;
            case R.id.iv_clear:
                // Emptying the text goes through the debounced search stream, which after one
                // second hides this icon and reloads the full list from page 1.
                mEtSearch.setText("");
                break;
        }
    }
}

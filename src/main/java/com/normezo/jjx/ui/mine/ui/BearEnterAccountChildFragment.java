/*
 * Shows one paged account list for a room inside the tabbed BearEnterAccountFragment, with a total
 * line labelled as income for type 1 and as spending otherwise. roomId and type come from the
 * arguments set by newInstance. initView builds the list, and initData wires pull-to-refresh and
 * load-more to the presenter and starts an automatic refresh. The presenter's public mPage is
 * shared state: this fragment resets it to 1 for a refresh or a RefreshRoomListEvent, and
 * showChargeAccount reads it to choose between replacing and appending. Taps open a detail page
 * through the parent fragment.
 */
package com.normezo.jjx.ui.mine.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.normezo.jjx.R;
import com.normezo.jjx.decoration.ListDividerDecoration;
import com.normezo.jjx.base.BaseFragment;
import com.normezo.jjx.ui.mine.adapter.ChargeAccountAdapter;
import com.normezo.jjx.ui.mine.bean.ChargeAccountBean;
import com.normezo.jjx.ui.mine.presenter.ChargeAccountPresenter;
import com.normezo.jjx.ui.mine.support.RefreshRoomListEvent;
import com.normezo.jjx.ui.mine.wallet.ChargeAccountContract;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BearEnterAccountChildFragment extends BaseFragment<ChargeAccountPresenter> implements ChargeAccountContract.ChargeAccountView {

    @BindView(R.id.rv_content)
    RecyclerView mRvContent;
    @BindView(R.id.srl_content)
    SmartRefreshLayout mSrlContent;
    @BindView(R.id.tv_total_money)
    TextView mTvTotalMoney;

    private int type;
    private int roomId;
    private List<ChargeAccountBean.ListsBean> items;
    private ChargeAccountAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bear_enter_account_child;
    }

    @Override
    protected void initView() {
        // EventBus rejects a second registration of the same subscriber, so the guard lets
        // initView run again on this instance without failing.
        if (!EventBusActivityScope.getDefault(_mActivity).isRegistered(this)) {
            EventBusActivityScope.getDefault(_mActivity).register(this);
        }

        mRlTitle.setVisibility(View.GONE);
        mViewTitle.setVisibility(View.GONE);

        roomId = getArguments().getInt("roomId");
        type = getArguments().getInt("type");
        items = new ArrayList<>();
        mRvContent.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false));
        adapter = new ChargeAccountAdapter(R.layout.adapter_charge_account, items);
        mRvContent.addItemDecoration(new ListDividerDecoration(_mActivity, OrientationHelper.VERTICAL, R.drawable.shape_list_divider));
        mRvContent.setAdapter(adapter);
        // The cast throws if this fragment is hosted by anything other than
        // BearEnterAccountFragment.
        adapter.setOnItemClickListener((adapter, view, position) -> ((BearEnterAccountFragment) getParentFragment())
                .openChildFragment(ChargeAccountDetailFragment.newInstance(items.get(position))));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshRoomList(RefreshRoomListEvent event) {
        // Reloads from page 1 without showing the refresh animation.
        mPresenter.mPage = 1;
        mPresenter.loadChargeAccount(roomId, type);
    }

    @Override
    protected void initData() {

        mStateLayout.setClickRefreshListener(v -> {
            hideStateLayout();
            mSrlContent.autoRefresh();
        });

        // The OnRefreshListener listener restarts from page 1. The OnLoadmoreListener listener below leaves mPage to the
        // presenter.
        mSrlContent.setOnRefreshListener(refreshLayout -> {
            mPresenter.mPage = 1;
            mPresenter.loadChargeAccount(roomId, type);
        });

        mSrlContent.setOnLoadmoreListener(refreshLayout -> mPresenter.loadChargeAccount(roomId, type));

        // Delays the first refresh by 100 ms. The call fires the refresh listener above, which
        // loads page 1.
        mSrlContent.autoRefresh(100);

    }

    public static BearEnterAccountChildFragment newInstance(int roomId, int type) {
        BearEnterAccountChildFragment fragment = new BearEnterAccountChildFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("roomId", roomId);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void showChargeAccount(ChargeAccountBean data) {
        // The parent creates this page with type 2 and with type 1, so one tab shows spending and
        // the other shows income.
        if (type == 1) {
            mTvTotalMoney.setText("总入账：￥" + data.getTotal());
        } else {
            mTvTotalMoney.setText("总支出：￥" + data.getTotal());
        }

        // Page 1 replaces the list, even when empty, and later pages append.
        if (mPresenter.mPage == 1) {
            // Keeps items pointing at the list handed to the adapter, so the click listener looks
            // up rows in that list.
            items = data.getLists();
            adapter.setNewData(items);
        } else if (!data.getLists().isEmpty()) {
            adapter.addData(data.getLists());
        }

    }

    @Override
    public void loadMore() {
        // Stops the pull-to-refresh animation when the presenter calls it through the view
        // contract.
        mSrlContent.finishRefresh();
    }

    @Override
    public void refresh() {
        // Stops the load-more animation.
        mSrlContent.finishLoadmore();
    }

    @Override
    public void setRefreshing(boolean isRefreshing) {
        // Passing true marks load-more as finished, so no further pages are requested.
        mSrlContent.setLoadmoreFinished(isRefreshing);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in initView.
        EventBusActivityScope.getDefault(_mActivity).unregister(this);
    }

}

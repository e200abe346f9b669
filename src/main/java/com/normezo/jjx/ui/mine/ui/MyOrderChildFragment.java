/*
 * Shows one paged list of orders of a given type, filled by OrderListPresenter through the
 * OrderListView callbacks. The type comes from the arguments set in newInstance and is passed to
 * every load. Pull-to-refresh and an OrderUpdateEvent both reset the presenter's page to 1 before
 * loading, while load-more leaves the page as it is. showOrders reads that page to decide whether
 * to replace the list or append to it. Row taps are routed through the parent MyOrderFragment, so
 * this fragment has to be hosted inside one.
 */
package com.normezo.jjx.ui.mine.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.normezo.jjx.R;
import com.normezo.jjx.base.BaseFragment;
import com.normezo.jjx.decoration.ListDividerDecoration;
import com.normezo.jjx.ui.mine.adapter.MyOrderAdapter;
import com.normezo.jjx.ui.mine.bean.OrderBean;
import com.normezo.jjx.ui.mine.wallet.OrderListContract;
import com.normezo.jjx.ui.mine.event.OrderUpdateEvent;
import com.normezo.jjx.ui.mine.presenter.OrderListPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class MyOrderChildFragment extends BaseFragment<OrderListPresenter> implements OrderListContract.OrderListView {


    @BindView(R.id.rv_content)
    RecyclerView mRvContent;
    @BindView(R.id.srl_content)
    SmartRefreshLayout mSrlContent;

    /**
     * Order type read from arguments; MyOrderFragment creates pages with 1 and 2.
     */
    private int type;
    private MyOrderAdapter adapter;
    /**
     * The list the adapter shows; showOrders points it at the first-page list so that click
     * handlers index the same data the adapter displays.
     */
    private List<OrderBean> orders;

    /**
     * Runs on the main thread and reloads from page 1 whenever any order changes elsewhere in the
     * activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateOrder(OrderUpdateEvent event) {
        mPresenter.mPage = 1;
        mPresenter.loadOrders(type);
    }


    @Override
    protected void initView() {
        // The bus is scoped to the host activity, and this registration is matched by the
        // unregister in onDestroy.
        EventBusActivityScope.getDefault(_mActivity).register(this);
        mRlTitle.setVisibility(View.GONE);
        mViewTitle.setVisibility(View.GONE);

        // Arguments must be set, as newInstance does it; otherwise getArguments returns null and
        // this line throws.
        type = getArguments().getInt("type");

        orders = new ArrayList<>();

        mRvContent.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false));
        adapter = new MyOrderAdapter(R.layout.adapter_my_order, orders, type, _mActivity);
        mRvContent.addItemDecoration(new ListDividerDecoration(_mActivity, LinearLayoutManager.VERTICAL, R.drawable.shape_list_divider));
        mRvContent.setAdapter(adapter);

        // A tap on the whole row or on a child view opens OrderDetailFragment for that row's order
        // id, pushed through the parent; the cast fails if the parent is not a MyOrderFragment.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            ((MyOrderFragment) getParentFragment()).startFragment(OrderDetailFragment.newInstance(orders.get(position).getOrder_id()));
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                ((MyOrderFragment) getParentFragment()).startFragment(OrderDetailFragment.newInstance(orders.get(position).getOrder_id()));
            }
        });

    }

    @Override
    protected void initData() {

        // Tapping the state view hides it and starts a refresh, which runs the refresh listener
        // below.
        mStateLayout.setClickRefreshListener(view -> {
            hideStateLayout();
            mSrlContent.autoRefresh();
        });

        mSrlContent.setOnRefreshListener(refreshLayout -> {
            mPresenter.mPage = 1;
            mPresenter.loadOrders(type);
        });

        // Load-more keeps mPresenter.mPage, so the presenter's current page decides which batch is
        // requested.
        mSrlContent.setOnLoadmoreListener(refreshLayout -> mPresenter.loadOrders(type));

        // Starts the first refresh after a 100 ms delay, which calls the refresh listener and
        // loads page 1.
        mSrlContent.autoRefresh(100);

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
    public void setRefreshing(boolean v) {
        // Passes v straight to setLoadmoreFinished, so true stops further load-more triggers.
        mSrlContent.setLoadmoreFinished(v);
    }

    /**
     * Stores the type in the arguments bundle, which Android restores when it recreates the
     * fragment.
     */
    public static MyOrderChildFragment newInstance(int type) {
        MyOrderChildFragment fragment = new MyOrderChildFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void showOrders(List<OrderBean> beans) {

        // Page 1 replaces the list and later pages append. An empty batch changes nothing, so an
        // empty first page keeps whatever was shown before.
        if (mPresenter.mPage == 1) {
            if (!beans.isEmpty()) {
                // Detaches and reattaches the adapter so the RecyclerView discards the item views
                // it holds before the new list is set.
                mRvContent.setAdapter(null);
                mRvContent.setAdapter(adapter);
                // Points orders at the new list, which setNewData then hands to the adapter,
                // keeping the click lookups aligned with what is shown.
                this.orders = beans;
                adapter.setNewData(orders);
            }
        } else {
            if (!beans.isEmpty()) {
                adapter.addData(beans);
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusActivityScope.getDefault(_mActivity).unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mybill_child;
    }
}

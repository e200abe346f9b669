/*
 * Shows one page of bills for the type passed in the "type" argument. Pull-to-refresh resets the
 * presenter's page to 1 and reloads; load-more asks the presenter for more. The presenter returns
 * rows through showBills and ends the animations through loadMore, refresh and setRefreshing.
 * Tapping a row asks the parent MyBillFragment to open BillDetailFragment with the type and the
 * row's room id.
 */
package com.normezo.jjx.ui.mine.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.normezo.jjx.R;
import com.normezo.jjx.decoration.ListDividerDecoration;
import com.normezo.jjx.base.BaseFragment;
import com.normezo.jjx.ui.mine.adapter.MyBillAdapter;
import com.normezo.jjx.ui.mine.bean.BillBean;
import com.normezo.jjx.ui.mine.presenter.BillListPresenter;
import com.normezo.jjx.ui.mine.wallet.BillListContract;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MyBillChildFragment extends BaseFragment<BillListPresenter> implements BillListContract.BillListView {

    @BindView(R.id.rv_content)
    RecyclerView mRvContent;
    @BindView(R.id.srl_content)
    SmartRefreshLayout mSrlContent;

    /**
     * The list behind the adapter. It starts empty and is replaced whenever the first page
     * arrives.
     */
    private List<BillBean> bills;
    private MyBillAdapter adapter;
    /**
     * Read once from the arguments, then passed to the adapter, every load call and the detail
     * screen.
     */
    private int billType;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mybill_child;
    }

    @Override
    protected void initView() {
        mRlTitle.setVisibility(View.GONE);
        mViewTitle.setVisibility(View.GONE);
        // Requires creation through newInstance; without arguments, getArguments() returns null.
        billType = getArguments().getInt("type");
        bills = new ArrayList<>();
        mRvContent.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false));
        adapter = new MyBillAdapter(R.layout.adapter_my_bill, bills,billType);
        mRvContent.addItemDecoration(new ListDividerDecoration(_mActivity, LinearLayoutManager.VERTICAL, R.drawable.shape_list_divider));
        mRvContent.setAdapter(adapter);

        // i is the adapter position used to index bills. The cast requires the parent to be
        // MyBillFragment.
        adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            ((MyBillFragment)getParentFragment()).startFragment(BillDetailFragment.newInstance(billType,bills.get(i).getRoom_id()));
        });
    }

    @Override
    protected void initData() {
        // Tapping the state layout hides it and starts a refresh, which goes through the listener
        // below and so resets the page.
        mStateLayout.setClickRefreshListener(view -> {
            hideStateLayout();
            mSrlContent.autoRefresh();
        });
        // Refresh resets the page to 1 before loading.
        mSrlContent.setOnRefreshListener(refreshLayout -> {
            mPresenter.mPage = 1;
            mPresenter.loadBills(billType);
        });
        // Load-more leaves mPage as the presenter holds it.
        mSrlContent.setOnLoadmoreListener(refreshLayout -> mPresenter.loadBills(billType));
        // The first load runs 100 ms later, through the refresh listener, so it starts from page
        // 1.
        mSrlContent.autoRefresh(100);
    }

    @Override
    public void showBills(List<BillBean> bills) {
        // The first page replaces the shown rows, even when empty, and later pages are appended.
        if (mPresenter.mPage == 1) {
            this.bills = bills;
            adapter.setNewData(this.bills);
        } else if (!bills.isEmpty()) {
            adapter.addData(bills);
        }
    }

    @Override
    public void loadMore() {
        // loadMore ends the pull-to-refresh animation.
        mSrlContent.finishRefresh();
    }

    @Override
    public void refresh() {
        // refresh ends the load-more animation.
        mSrlContent.finishLoadmore();
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // Passing true marks load-more as having no further data.
        mSrlContent.setLoadmoreFinished(refreshing);
    }

    /**
     * Stores the type under "type", where initView reads it.
     */
    public static MyBillChildFragment newInstance(int type) {
        MyBillChildFragment fragment = new MyBillChildFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        fragment.setArguments(bundle);
        return fragment;
    }
}

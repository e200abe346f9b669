/*
 * Paged list of withdraw records inside a SmartRefreshLayout. initView sets up a vertical list
 * with dividers, whose adapter starts from an empty records list. initData wires three triggers:
 * pull-to-refresh resets the presenter's page to 1 and loads, load-more loads without touching the
 * page, and a tap on the state layout hides it and starts a refresh. A first refresh starts
 * automatically after a short delay. showWithdrawRecords uses the presenter's mPage to decide
 * between replacing and appending rows, while the other view callbacks end the layout's refresh or
 * load-more animations.
 */
package com.normezo.jjx.ui.mine.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.normezo.jjx.R;
import com.normezo.jjx.base.BaseFragment;
import com.normezo.jjx.decoration.ListDividerDecoration;
import com.normezo.jjx.ui.mine.adapter.WithdrawRecordAdapter;
import com.normezo.jjx.ui.mine.bean.WithdrawRecordBean;
import com.normezo.jjx.ui.mine.presenter.WithdrawRecordPresenter;
import com.normezo.jjx.ui.mine.wallet.WithdrawRecordContract;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现记录
 **/

public class WithdrawRecordFragment extends BaseFragment<WithdrawRecordPresenter> implements WithdrawRecordContract.WithdrawRecordView {

    @BindView(R.id.rv_content)
    RecyclerView mRvContent;
    @BindView(R.id.srl_content)
    SmartRefreshLayout mSrlContent;

    private WithdrawRecordAdapter adapter;
    /**
     * Replaced by the page-1 list on each refresh; later pages go through the adapter.
     */
    private List<WithdrawRecordBean> records;

    @Override
    protected void initView() {
        mTvTitle.setText("提现记录");

        records = new ArrayList<>();
        mRvContent.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false));
        adapter = new WithdrawRecordAdapter(R.layout.adapter_withdraw_record, records);
        mRvContent.addItemDecoration(new ListDividerDecoration(_mActivity, LinearLayoutManager.VERTICAL, R.drawable.shape_list_divider));
        mRvContent.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // 页面状态–点击刷新事件
        mStateLayout.setClickRefreshListener(v -> {
            hideStateLayout();
            // Starts the same refresh path as a pull-down, so the page is reset to 1.
            mSrlContent.autoRefresh();
        });

        mSrlContent.setOnRefreshListener(refreshLayout -> {
            // Resetting the page before loading is what makes showWithdrawRecords treat the result
            // as page 1.
            mPresenter.mPage = 1;
            mPresenter.loadWithdrawRecords();
        });

        mSrlContent.setOnLoadmoreListener(refreshLayout -> {
            mPresenter.loadWithdrawRecords();
        });
        // Starts the first refresh after a 100 ms delay instead of immediately.
        mSrlContent.autoRefresh(100);
    }

    @Override
    public void showWithdrawRecords(List<WithdrawRecordBean> records) {
        // Page 1 replaces the rows, even when empty, and later pages append.
        if (mPresenter.mPage == 1) {
            this.records = records;
            adapter.setNewData(records);
        } else if (!records.isEmpty()) {
            // An empty later page adds nothing and leaves the current rows as they are.
            adapter.addData(records);
        }
    }

    @Override
    public void loadMore() {
        // Ends the pull-down refresh animation.
        mSrlContent.finishRefresh();
    }

    @Override
    public void refresh() {
        // Ends the load-more animation.
        mSrlContent.finishLoadmore();
    }

    @Override
    public void setRefreshing(boolean refresh) {
        // Passing true marks that no more pages exist, which stops further load-more; false allows
        // it again.
        mSrlContent.setLoadmoreFinished(refresh);
    }

    public static WithdrawRecordFragment newInstance() {
        return new WithdrawRecordFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_withdraw_record;
    }
}

/*
 * Shows one type of wallet record as a paged list with pull-to-refresh and load-more. The type
 * comes from the fragment arguments and the date filter from TokenHolder events on the
 * activity-scoped bus; both are passed to WalletRecordPresenter.loadWalletRecords. The presenter's
 * mPage decides in showWalletRecords whether a result replaces the list or is appended to it.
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
import com.normezo.jjx.ui.mine.adapter.WalletRecordDetailAdapter;
import com.normezo.jjx.ui.common.event.TokenHolder;
import com.normezo.jjx.ui.mine.bean.WalletRecordBean;
import com.normezo.jjx.ui.mine.presenter.WalletRecordPresenter;
import com.normezo.jjx.ui.mine.wallet.WalletRecordContract;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WalletRecordChildFragment extends BaseFragment<WalletRecordPresenter>
        implements WalletRecordContract.WalletRecordView {

    @BindView(R.id.rv_content)
    RecyclerView mRvContent;
    @BindView(R.id.srl_content)
    SmartRefreshLayout mSrlContent;

    /**
     * Null until the first TokenHolder event arrives, so earlier loads pass a null date.
     */
    private String recordDate;
    private int recordType;
    private List<WalletRecordBean> records;
    private WalletRecordDetailAdapter recordAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wallet_record_child;
    }

    /**
     * Turns off swipe-back for this fragment.
     */
    @Override
    protected boolean isSwipeBack() {
        return false;
    }

    @Override
    protected void initView() {
        EventBusActivityScope.getDefault(_mActivity).register(this);
        mRlTitle.setVisibility(View.GONE);
        mViewTitle.setVisibility(View.GONE);
        records = new ArrayList<>();
        mRvContent.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false));
        recordAdapter = new WalletRecordDetailAdapter(R.layout.adapter_wallet_record_detail, records);
        mRvContent.addItemDecoration(new ListDividerDecoration(_mActivity, LinearLayoutManager.VERTICAL, R.drawable.shape_list_divider));
        mRvContent.setAdapter(recordAdapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshWalletRecord(TokenHolder textHolder) {
        recordDate = textHolder.getToken();
        mPresenter.mPage = 1;
        mPresenter.loadWalletRecords(recordType, recordDate);
    }

    @Override
    protected void initData() {
        recordType = getArguments().getInt("recordType");
        // Tapping the state layout hides it and starts a refresh, which runs the refresh listener
        // below.
        mStateLayout.setClickRefreshListener(view -> {
            hideStateLayout();
            mSrlContent.autoRefresh();
        });

        // This one resets to page 1 before loading.
        mSrlContent.setOnRefreshListener(refreshLayout -> {
            mPresenter.mPage = 1;
            mPresenter.loadWalletRecords(recordType, recordDate);
        });

        // This one loads without resetting mPage, so the page number is whatever the
        // presenter left it at.
        mSrlContent.setOnLoadmoreListener(refreshLayout -> mPresenter.loadWalletRecords(recordType, recordDate));

        // Starts the first load 100 ms after setup by triggering the refresh listener, so that
        // load also begins at page 1.
        mSrlContent.autoRefresh(100);
    }

    @Override
    public void showWalletRecords(List<WalletRecordBean> walletRecords) {
        // Page 1 empties the list the adapter held and then adopts the new list; on later pages an
        // empty result adds nothing.
        if (mPresenter.mPage == 1) {
            records.clear();
            recordAdapter.notifyDataSetChanged();
            this.records = walletRecords;
            recordAdapter.setNewData(records);
        } else if (!walletRecords.isEmpty()) {
            recordAdapter.addData(walletRecords);
        }
    }

    @Override
    public void loadMore() {
        // Stops the pull-to-refresh indicator.
        mSrlContent.finishRefresh();
    }

    @Override
    public void refresh() {
        // Stops the load-more indicator.
        mSrlContent.finishLoadmore();
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // Passing true marks load-more as finished, so scrolling requests no further pages.
        mSrlContent.setLoadmoreFinished(refreshing);
    }

    public static WalletRecordChildFragment newInstance(int recordType) {
        // The type is kept in the arguments bundle, which Android restores with the fragment, and
        // initData reads it back.
        Bundle args = new Bundle();
        args.putInt("recordType", recordType);
        WalletRecordChildFragment fragment = new WalletRecordChildFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusActivityScope.getDefault(_mActivity).unregister(this);
    }
}

/*
 * Shows a room's recharge records as a paged list in a RecyclerView inside a SmartRefreshLayout. A
 * pull refresh resets the presenter's mPage to 1 and reloads, while load-more calls the same
 * loader without resetting it. The presenter hands back each page through showRechargeDetails and
 * ends the animations through the view callbacks. With pageType 1 the base title shows the page
 * name; any other value hides the base title bar.
 */
package com.normezo.jjx.ui.mine.ui;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.normezo.jjx.R;
import com.normezo.jjx.decoration.ListDividerDecoration;
import com.normezo.jjx.base.BaseFragment;
import com.normezo.jjx.ui.mine.adapter.RechargeDetailAdapter;
import com.normezo.jjx.ui.mine.bean.RechargeDetailBean;
import com.normezo.jjx.ui.mine.presenter.RechargeDetailPresenter;
import com.normezo.jjx.ui.mine.wallet.RechargeDetailContract;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 充值明细
 */
public class RechargeDetailFragment extends BaseFragment<RechargeDetailPresenter> implements RechargeDetailContract.RechargeDetailView {
    @BindView(R.id.rv_content)
    RecyclerView mRvContent;
    @BindView(R.id.srl_content)
    SmartRefreshLayout mSrlContent;

    private RechargeDetailAdapter adapter;
    private List<RechargeDetailBean> items;
    /**
     * Both roomId and pageType are read from the arguments set in newInstance, so the fragment
     * must be created through it.
     */
    private int roomId;
    private int pageType;  //1--充值明细，其他值时隐藏标题栏

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recharge_detail;
    }

    @Override
    protected void initView() {
        roomId = getArguments().getInt("roomId");
        pageType = getArguments().getInt("type");
        if (pageType == 1) {
            mTvTitle.setText("充值明细");
        } else {
            mRlTitle.setVisibility(View.GONE);
            mViewTitle.setVisibility(View.GONE);
        }

        // The adapter starts on an empty list, which is replaced when the first page arrives.
        items = new ArrayList<>();
        mRvContent.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false));
        adapter = new RechargeDetailAdapter(R.layout.adapter_recharge_detail, items);
        mRvContent.addItemDecoration(new ListDividerDecoration(_mActivity, DividerItemDecoration.VERTICAL, R.drawable.shape_list_divider));
        mRvContent.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // Tapping the state layout hides it and runs autoRefresh, the same path as a pull refresh.
        mStateLayout.setClickRefreshListener(view -> {
            hideStateLayout();
            mSrlContent.autoRefresh();
        });

        mSrlContent.setOnRefreshListener(refreshLayout -> {//刷新
            // mPage is reset before the load, so showRechargeDetails sees page 1 and replaces the
            // list.
            mPresenter.mPage = 1;
            mPresenter.loadRechargeDetails(roomId);
        });
        mSrlContent.setOnLoadmoreListener(refreshLayout -> {//加载更多
            mPresenter.loadRechargeDetails(roomId);
        });
        // An automatic refresh on open, after a 100 ms delay, fires the refresh listener above.
        mSrlContent.autoRefresh(100);
    }

    /**
     * RechargeFragment passes pageType 1, so the detail page it opens shows its own title.
     */
    public static RechargeDetailFragment newInstance(int roomId, int pageType) {
        RechargeDetailFragment fragment = new RechargeDetailFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("roomId", roomId);
        bundle.putInt("type", pageType);
        fragment.setArguments(bundle);
        return fragment;
    }


    /*******************************接口*******************************************/

    @Override
    public void showRechargeDetails(List<RechargeDetailBean> details) {
        // Page 1 replaces the list, even when empty, and later pages append.
        if (mPresenter.mPage == 1) {
            // On page 1, items and the adapter switch to the presenter's list.
            items = details;
            adapter.setNewData(items);
        } else if (!details.isEmpty()) {
            // A later page that comes back empty leaves the list unchanged.
            adapter.addData(details);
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
        mSrlContent.setLoadmoreFinished(refreshing);
    }
}

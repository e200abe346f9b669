/*
 * Paged list of IntegralAwardBean records with pull-to-refresh and load-more. initView builds the
 * adapter over an empty list. initData wires the refresh layout: a refresh resets the presenter's
 * page to 1 before loading, a load-more loads with the page as it stands, and an automatic refresh
 * starts the first load. The presenter answers through showIntegralAwards and three callbacks that
 * end the indicators.
 */
package com.normezo.jjx.ui.mine.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.normezo.jjx.R;
import com.normezo.jjx.base.BaseFragment;
import com.normezo.jjx.decoration.ListDividerDecoration;
import com.normezo.jjx.ui.mine.adapter.IntegralAwardAdapter;
import com.normezo.jjx.ui.mine.bean.IntegralAwardBean;
import com.normezo.jjx.ui.mine.presenter.IntegralAwardPresenter;
import com.normezo.jjx.ui.mine.wallet.IntegralAwardContract;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class IntegralAwardFragment extends BaseFragment<IntegralAwardPresenter> implements IntegralAwardContract.IntegralAwardView {

    @BindView(R.id.rv_content)
    RecyclerView mRvContent;
    @BindView(R.id.srl_content)
    SmartRefreshLayout mSrlContent;

    private IntegralAwardAdapter adapter;
    private List<IntegralAwardBean> awardList;

    public static IntegralAwardFragment newInstance() {
        return new IntegralAwardFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_integral_award;
    }

    @Override
    protected void initView() {
        mTvTitle.setText("积分奖励");
        awardList = new ArrayList<>();
        mRvContent.setLayoutManager(new LinearLayoutManager(_mActivity, RecyclerView.VERTICAL, false));
        adapter = new IntegralAwardAdapter(R.layout.adapter_integral_award, awardList);
        mRvContent.addItemDecoration(new ListDividerDecoration(_mActivity, RecyclerView.VERTICAL, R.drawable.shape_list_divider));
        mRvContent.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // Tapping the state layout, shown in place of the list, hides it and runs the refresh
        // again.
        mStateLayout.setClickRefreshListener(v -> {
            hideStateLayout();
            mSrlContent.autoRefresh();
        });
        mSrlContent.setOnRefreshListener(refreshLayout -> {
            // The reset must come before the load, because showIntegralAwards reads mPage to
            // choose between replacing and appending.
            mPresenter.mPage = 1;
            mPresenter.loadIntegralAwards();
        });
        mSrlContent.setOnLoadmoreListener(refreshLayout -> {
            mPresenter.loadIntegralAwards();
        });
        // Starts the first load after a 100 ms delay, going through the same refresh listener as a
        // pull.
        mSrlContent.autoRefresh(100);
    }

    /**
     * Called by the presenter; ends the refresh indicator.
     */
    @Override
    public void loadMore() {
        mSrlContent.finishRefresh();
    }

    @Override
    public void refresh() {
        mSrlContent.finishLoadmore();
    }

    @Override
    public void setRefreshing(boolean isRefresh) {
        // Passing true marks the list as finished, so later pulls no longer trigger load-more.
        mSrlContent.setLoadmoreFinished(isRefresh);
    }

    @Override
    public void showIntegralAwards(List<IntegralAwardBean> awardBeans) {
        // the first page replaces the list, even when empty, later pages are appended
        if (mPresenter.mPage == 1) {
            // The field now points at the list passed in. The adapter works on that same list for
            // later appends.
            awardList = awardBeans;
            adapter.setNewData(awardList);
        } else if (!awardBeans.isEmpty()) {
            adapter.addData(awardBeans);
        }
    }
}

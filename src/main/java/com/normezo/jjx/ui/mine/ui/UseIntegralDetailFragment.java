/*
 * Shows a paged list of UseIntegralBean rows in a RecyclerView inside a SmartRefreshLayout.
 * initView builds the list and adapter. initData wires three triggers: pull-to-refresh resets the
 * presenter's mPage to 1 and reloads, load-more reloads without touching mPage, and a tap on the
 * state layout retries. It then starts an automatic refresh. The presenter delivers each page
 * through showUseIntegral and ends the spinners through loadMore, refresh and setRefreshing.
 */
package com.normezo.jjx.ui.mine.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.normezo.jjx.R;
import com.normezo.jjx.base.BaseFragment;
import com.normezo.jjx.decoration.ListDividerDecoration;
import com.normezo.jjx.ui.mine.adapter.UseIntegralDetailAdapter;
import com.normezo.jjx.ui.mine.bean.UseIntegralBean;
import com.normezo.jjx.ui.mine.wallet.UseIntegralContract;
import com.normezo.jjx.ui.mine.presenter.IntegralExchangePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class UseIntegralDetailFragment extends
    BaseFragment<IntegralExchangePresenter> implements
    UseIntegralContract.UseIntegralView {

  @BindView(R.id.rv_content)
  RecyclerView mRvContent;
  @BindView(R.id.srl_content)
  SmartRefreshLayout mSrlContent;
  /**
   * Replaced by the presenter's list when page 1 arrives, so after that it is no longer the list
   * created in initView.
   */
  private List<UseIntegralBean> mData;
  private UseIntegralDetailAdapter mAdapter;

  public static UseIntegralDetailFragment newInstance() {
    return new UseIntegralDetailFragment();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_use_integral_detail;
  }

  @Override
  protected void initView() {
    mTvTitle.setText("已兑积分明细");
    mData = new ArrayList<>();
    mRvContent.setLayoutManager(new LinearLayoutManager(_mActivity,RecyclerView.VERTICAL,false));
    // The adapter starts on the same empty list as mData.
    mAdapter = new UseIntegralDetailAdapter(R.layout.adapter_use_integral_detail,mData);
    mRvContent.addItemDecoration(new ListDividerDecoration(_mActivity, LinearLayout.VERTICAL,
        R.drawable.shape_list_divider));
    mRvContent.setAdapter(mAdapter);
  }

  @Override
  protected void initData() {
    // A tap on the error or empty state hides it and re-runs the pull-to-refresh path.
    mStateLayout.setClickRefreshListener(v -> {
      hideStateLayout();
      mSrlContent.autoRefresh();
    });

    //刷新
    mSrlContent.setOnRefreshListener(refreshLayout -> {
      //刷新数据
      mPresenter.mPage = 1;
      mPresenter.loadUseIntegral();
    });

    //加载更多
    mSrlContent.setOnLoadmoreListener(refreshLayout -> {
      // mPage is not changed here, so which page is fetched depends on the presenter's own mPage.
      mPresenter.loadUseIntegral();
    });
    // Fires the refresh listener after a 100 ms delay, so the first load always runs with mPage
    // set to 1.
    mSrlContent.autoRefresh(100);
  }

  @Override
  public void showUseIntegral(List<UseIntegralBean> data) {
    // Page 1 replaces the whole list, even when it is empty. Later pages are appended, and an
    // empty later page changes nothing.
    if (mPresenter.mPage == 1) {
      mData = data;
      mAdapter.setNewData(mData);
    } else {
      if (!data.isEmpty()) {
        mAdapter.addData(data);
      }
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
    // Passing true marks the list as having no more pages, which stops load-more from triggering;
    // false enables it again.
    mSrlContent.setLoadmoreFinished(refreshing);
  }
}

/*
 * Shows a room's bill detail: a header with the room image and full address, above a paged task
 * list. The income adapter is used when type is 1 and the expenditure adapter otherwise. type and
 * roomId come from the arguments set by newInstance. initView creates only the adapter that
 * matches type, and initData wires refresh and load-more to the presenter and starts an automatic
 * refresh. The presenter's public mPage is shared state: refresh resets it to 1, and
 * showBillDetail reads it to replace or append rows, branching on the same type as initView.
 */
package com.normezo.jjx.ui.mine.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.normezo.jjx.R;
import com.normezo.jjx.base.BaseFragment;
import com.normezo.jjx.ui.mine.adapter.BillDetailExpenditureAdapter;
import com.normezo.jjx.ui.mine.adapter.BillDetailIncomeAdapter;
import com.normezo.jjx.ui.mine.bean.BillDetailBean;
import com.normezo.jjx.ui.mine.presenter.BillDetailPresenter;
import com.normezo.jjx.ui.mine.wallet.BillDetailContract;
import com.normezo.jjx.util.GlideUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class BillDetailFragment extends BaseFragment<BillDetailPresenter> implements BillDetailContract.BillDetailView {

    @BindView(R.id.iv_child_back)
    ImageView mIvChildBack;
    @BindView(R.id.tv_child_title)
    TextView mTvChildTitle;
    @BindView(R.id.iv_location)
    ImageView mIvLocation;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.rv_content)
    RecyclerView mRvContent;
    @BindView(R.id.srl_content)
    SmartRefreshLayout mSrlContent;

    /**
     * Only the adapter that matches type is created; the other stays null for the fragment's
     * lifetime.
     */
    private BillDetailIncomeAdapter incomeAdapter;
    private BillDetailExpenditureAdapter expenditureAdapter;
    private int type;
    private BillDetailBean detail;
    private int roomId;
    private List<BillDetailBean.TaskListBean> taskList;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bill_detail;
    }

    @Override
    protected void initView() {
        mRlTitle.setVisibility(View.GONE);
        mViewTitle.setVisibility(View.GONE);
        // Fixed once here. initView and showBillDetail both branch on it, and they must agree.
        type = getArguments().getInt("type");
        roomId = getArguments().getInt("roomId");
        taskList = new ArrayList<>();
        if (type == 1) {
            mTvChildTitle.setText("收入详情");
            mRvContent.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false));
            incomeAdapter = new BillDetailIncomeAdapter(R.layout.adapter_incomebill_detail, taskList);
            mRvContent.setAdapter(incomeAdapter);
        } else {
            mTvChildTitle.setText("支出详情");
            mRvContent.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false));
            // Built without a layout id, unlike the income adapter, because each row depends on
            // the item type set in showBillDetail.
            expenditureAdapter = new BillDetailExpenditureAdapter(taskList);
            mRvContent.setAdapter(expenditureAdapter);
        }
    }

    @Override
    protected void initData() {

        mStateLayout.setClickRefreshListener(v -> {
            hideStateLayout();
            mSrlContent.autoRefresh();
        });

        mSrlContent.setOnRefreshListener(refreshLayout -> {
            mPresenter.mPage = 1;
            mPresenter.loadBillDetail(type, roomId);
        });
        mSrlContent.setOnLoadmoreListener(refreshLayout -> mPresenter.loadBillDetail(type, roomId));

        // Fires the refresh listener after 100 ms, which loads page 1.
        mSrlContent.autoRefresh(100);

    }

    @Override
    public void showBillDetail(BillDetailBean data) {
        detail = data;

        // The header is rewritten from every response, including appended pages.
        GlideUtils.displayUrl(detail.getUser_room().getTask_img(), mIvLocation);
        // The parts are joined without separators; for example, parts "A", "B", "C" and "D"
        // display as "ABCD".
        mTvAddress.setText(detail.getUser_room().getProvince() + detail.getUser_room().getCity()
                + detail.getUser_room().getDistrict() + detail.getUser_room().getAddress());

        if (type == 1) {
            // Page 1 replaces the list, even when it has no rows. Any other response is
            // appended.
            if (mPresenter.mPage == 1) {
                // Keeps taskList pointing at the list given to the adapter.
                taskList = detail.getTask_list();
                incomeAdapter.setNewData(taskList);
            } else {
                // Unlike the account child list, an empty later page is still passed to addData.
                incomeAdapter.addData(data.getTask_list());
            }

        } else {
            // the expenditure list picks its item layout from the task type
            for (BillDetailBean.TaskListBean taskListBean : data.getTask_list()) {
                // Runs before the rows reach the adapter, so each item's type is set before it is
                // bound.
                taskListBean.setItemType(taskListBean.getTask_type());
            }
            if (mPresenter.mPage == 1) {
                taskList = detail.getTask_list();
                expenditureAdapter.setNewData(taskList);
            } else {
                expenditureAdapter.addData(data.getTask_list());
            }
        }
    }

    @Override
    public void loadMore() {
        // Ends the pull-to-refresh animation when the presenter calls this method.
        mSrlContent.finishRefresh();
    }

    @Override
    public void refresh() {
        // Ends the load-more animation.
        mSrlContent.finishLoadmore();
    }

    @Override
    public void setRefreshing(boolean isRefreshing) {
        // Passing true stops further load-more requests.
        mSrlContent.setLoadmoreFinished(isRefreshing);
    }


    @OnClick({R.id.iv_child_back})
    public void onViewClicked(View view) {
        // The back icon is the only bound id, so any click here pops the fragment.
        switch (view.getId()) {
            case R.id.iv_child_back:
                pop();
                break;
        }
    }

    /**
     * Stores type and roomId in the arguments that initView reads.
     */
    public static BillDetailFragment newInstance(int type, int roomId) {
        BillDetailFragment fragment = new BillDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("roomId", roomId);
        fragment.setArguments(bundle);
        return fragment;
    }
}

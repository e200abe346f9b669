/*
 * Shows the goods categories in a four-column grid and opens a category's goods list on tap.
 * initData builds the empty grid, onEnterAnimationEnd gives the presenter its context and requests
 * the categories, and showCategories puts the reply in the grid.
 */
package com.normezo.jjx.ui.shoppingmall.ui;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.normezo.jjx.R;
import com.normezo.jjx.decoration.GridSpacingItemDecoration;
import com.normezo.jjx.base.BaseFragment;
import com.normezo.jjx.ui.shoppingmall.adapter.CateListAdapter;
import com.normezo.jjx.ui.shoppingmall.contract.CateListContract;
import com.normezo.jjx.ui.shoppingmall.presenter.CateListPresenter;
import com.normezo.jjx.ui.shoppingmall.bean.CateListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @function: 商品的分类列表
 */
public class CateListFragment extends BaseFragment<CateListPresenter> implements CateListContract.CateListView {

    @BindView(R.id.rv_content)
    RecyclerView mRvContent;

    /**
     * Replaced by each showCategories call so a tapped position indexes the list the adapter
     * shows.
     */
    private List<CateListBean.CatelistBean> cateList;
    private CateListAdapter cateAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cate_list;
    }

    @Override
    protected void initView() {
        mTvTitle.setText("类目列表");
    }

    @Override
    protected void initData() {
        cateList = new ArrayList<>();
        mRvContent.setLayoutManager(new GridLayoutManager(_mActivity, 4, LinearLayoutManager.VERTICAL, false));
        cateAdapter = new CateListAdapter(R.layout.adapter_cate_list, cateList);
        mRvContent.addItemDecoration(new GridSpacingItemDecoration(4, 70, true));
        mRvContent.setAdapter(cateAdapter);
        // The tapped category's id and name become CateGoodsFragment's arguments and title.
        cateAdapter.setOnItemClickListener((adapter, view, position) -> start(CateGoodsFragment.newInstance(cateList.get(position).getCate_id(), cateList.get(position).getCate_name())));
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        // Loading waits for the enter animation, with the context set first.
        mPresenter.setContext(_mActivity);
        mPresenter.loadCategories();
    }

    @Override
    public void showCategories(List<CateListBean.CatelistBean> categories) {
        // Relies on initData having created cateAdapter.
        cateList = categories;
        cateAdapter.setNewData(categories);
    }

    /**
     * Takes no arguments; the categories come from the presenter.
     */
    public static CateListFragment newInstance() {
        return new CateListFragment();
    }
}

/*
 * Shows one category's goods in a two-column grid with pull-to-refresh, paging and a keyword
 * search. newInstance stores the category id and name; initView reads them, builds the grid and
 * subscribes to search input, and initData wires refresh, load-more and retry before starting the
 * first refresh. The presenter's mPage is shared state: the fragment resets it to 1 before each
 * fresh load, and showGoods reads it to choose between replacing and appending.
 */
package com.normezo.jjx.ui.shoppingmall.ui;

import io.reactivex.disposables.Disposable;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.normezo.jjx.R;
import com.normezo.jjx.decoration.GridSpacingItemDecoration;
import com.normezo.jjx.user.UserManager;
import com.normezo.jjx.base.BaseFragment;
import com.normezo.jjx.ui.login.LoginFragment;
import com.normezo.jjx.ui.shoppingmall.adapter.ShoppingMallCateGoodsAdapter;
import com.normezo.jjx.ui.shoppingmall.contract.CateGoodsContract;
import com.normezo.jjx.ui.shoppingmall.presenter.CateGoodsPresenter;
import com.normezo.jjx.ui.shoppingmall.bean.CateGoodsBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * @function: 商品的分类列表
 */
public class CateGoodsFragment extends BaseFragment<CateGoodsPresenter> implements CateGoodsContract.CateGoodsView {

    @BindView(R.id.rv_content)
    RecyclerView mRvContent;
    @BindView(R.id.srl_content)
    SmartRefreshLayout mSrlContent;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.iv_clear)
    ImageView mIvClear;
    @BindView(R.id.ll_search)
    LinearLayout mLlSearch;

    /**
     * The list that item clicks index into; it is swapped for each first-page reply.
     */
    private List<CateGoodsBean.GoodsListBean> goodsList;
    private ShoppingMallCateGoodsAdapter goodsAdapter;
    private int cateId;
    private String cateName;
    private Disposable searchDisposable;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cate_goods;
    }

    @Override
    protected void initView() {
        mPresenter.setContext(_mActivity);
        cateId = getArguments().getInt("cateId");
        cateName = getArguments().getString("cateName");

        mTvTitle.setText(cateName);
        goodsList = new ArrayList<>();
        mRvContent.setLayoutManager(new GridLayoutManager(_mActivity, 2, LinearLayoutManager.VERTICAL, false));
        goodsAdapter = new ShoppingMallCateGoodsAdapter(R.layout.adapter_shoppingmall_goods, goodsList);
        mRvContent.addItemDecoration(new GridSpacingItemDecoration(2, 30, true));
        mRvContent.setAdapter(goodsAdapter);
        // Opening a goods detail needs a login; a logged-out user is sent to the login screen
        // instead.
        goodsAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (UserManager.isLoggedIn()) {
                start(GoodsDetailFragment.newInstance(goodsList.get(position).getGoods_id(), 0));
            } else {
                start(LoginFragment.newInstance());
            }
        });
        //搜索框的文字变化监听
        searchDisposable = RxTextView.textChanges(mEtSearch)
                .debounce(1000L, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(charSequence -> {
                    // Runs once typing has paused for a second, on the main thread; textChanges
                    // also emits the current text on subscribe, so the empty field first leads
                    // here to a listing load.
                    String keyword = mEtSearch.getText().toString().trim();
                    // Any keyword change starts over at page 1, so showGoods replaces rather than
                    // appends.
                    mPresenter.mPage = 1;
                    if (TextUtils.isEmpty(keyword)) {
                        mIvClear.setVisibility(View.INVISIBLE);
                        mPresenter.loadGoodsPage(cateId);
                    } else {
                        mIvClear.setVisibility(View.VISIBLE);
                        mPresenter.searchGoods(keyword, cateId);
                    }
                });
    }

    @Override
    protected void initData() {
        // Retry hides the state overlay and starts a refresh, which goes through the refresh
        // listener below.
        mStateLayout.setClickRefreshListener(view -> {
            hideStateLayout();
            mSrlContent.autoRefresh();
        });
        mSrlContent.setOnRefreshListener(refreshLayout -> {
            // A pull always restarts at page 1, loading the listing or the search depending on the
            // trimmed keyword.
            mPresenter.mPage = 1;
            if (TextUtils.isEmpty(mEtSearch.getText().toString().trim())) {
                mPresenter.loadGoodsPage(cateId);
            } else {
                mPresenter.searchGoods(mEtSearch.getText().toString().trim(), cateId);
            }
        });
        mSrlContent.setOnLoadmoreListener(refreshLayout -> {
            // This handler leaves mPage as the presenter has it. With a trimmed keyword set it
            // runs the (unpaged) search again, else it loads the listing's next page.
            String keyword = mEtSearch.getText().toString().trim();
            if (TextUtils.isEmpty(keyword)) {
                mPresenter.loadGoodsPage(cateId);
            } else {
                mPresenter.searchGoods(keyword, cateId);
            }
        });
        // Starts the first refresh after a 100 ms delay.
        mSrlContent.autoRefresh(100);
    }

    @Override
    public void showGoods(CateGoodsBean goodsBean) {
        // The first page replaces the list, even when empty, and later pages are appended.
        if (mPresenter.mPage == 1) {
            // Keeping goodsList as the adapter's list keeps click positions matching the rows
            // shown.
            goodsList = goodsBean.getGoods_list();
            goodsAdapter.setNewData(goodsList);
        } else {
            goodsAdapter.addData(goodsBean.getGoods_list());
        }
    }

    @Override
    public void loadMore() {
        // Only ends the pull-to-refresh animation.
        mSrlContent.finishRefresh();
    }

    @Override
    public void refresh() {
        // Only ends the load-more animation.
        mSrlContent.finishLoadmore();
    }

    @Override
    public void setRefreshing(boolean isRefreshing) {
        // A true argument marks paging as exhausted, so the footer stops triggering load-more;
        // false re-enables it.
        mSrlContent.setLoadmoreFinished(isRefreshing);
    }

    /**
     * Keys must match those initView reads.
     */
    public static CateGoodsFragment newInstance(int cateId, String cateName) {
        Bundle args = new Bundle();
        args.putInt("cateId", cateId);
        args.putString("cateName", cateName);
        CateGoodsFragment fragment = new CateGoodsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        // A keyword still in the debounce when the screen closes must not reach the unbound views.
        searchDisposable.dispose();
        super.onDestroyView();
    }

    @OnClick(R.id.iv_clear)
    public void onViewClicked() {
        // Clearing the text goes through the search subscription, which after the debounce hides
        // this icon and reloads page 1 of the listing.
        mEtSearch.setText("");
    }
}

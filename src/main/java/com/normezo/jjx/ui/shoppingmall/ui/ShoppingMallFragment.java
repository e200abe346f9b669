/*
 * Home page of the shopping mall: a city label, a looping banner with page dots, a five-column
 * category grid and a two-column goods grid. Each refresh reads the saved city and asks the
 * presenter for the city, the header and the goods, and the presenter answers through showCity,
 * showHeader and showCateGoods. The banner pages through a padded list with a copy at each end. A
 * five-second timer advances bannerIndex while autoScroll is true, and the page listener jumps
 * between the copies and pauses the timer during drags. Navigation goes through startFragment of
 * the parent MainFragment, so this fragment must be hosted as a child of one.
 */
package com.normezo.jjx.ui.shoppingmall.ui;

import io.reactivex.Observable;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.normezo.jjx.R;
import com.normezo.jjx.decoration.GridDividerDecoration;
import com.normezo.jjx.decoration.GridSpacingItemDecoration;
import com.normezo.jjx.user.UserManager;
import com.normezo.jjx.util.PreferenceUtils;
import com.normezo.jjx.base.App;
import com.normezo.jjx.base.BaseFragment;
import com.normezo.jjx.ui.MainFragment;
import com.normezo.jjx.ui.common.event.PairItem;
import com.normezo.jjx.ui.common.ui.ChooseCityFragment;
import com.normezo.jjx.ui.common.ui.SearchFragment;
import com.normezo.jjx.ui.login.LoginFragment;
import com.normezo.jjx.ui.login.LoginSuccessEvent;
import com.normezo.jjx.ui.shoppingmall.contract.ShoppingMallContract;
import com.normezo.jjx.ui.shoppingmall.adapter.HomeAdvertisementAdapter;
import com.normezo.jjx.ui.shoppingmall.adapter.ShoppingMallCateAdapter;
import com.normezo.jjx.ui.shoppingmall.adapter.ShoppingMallCateGoodsAdapter;
import com.normezo.jjx.ui.shoppingmall.presenter.ShoppingMallPresenter;
import com.normezo.jjx.ui.shoppingmall.bean.CateGoodsBean;
import com.normezo.jjx.ui.shoppingmall.bean.ShoppingMallHeaderBean;
import com.normezo.jjx.ui.task.bean.CityBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShoppingMallFragment extends BaseFragment<ShoppingMallPresenter> implements ShoppingMallContract
        .ShoppingMallView {
    @BindView(R.id.tv_city) TextView                       mTvCity;
    @BindView(R.id.tv_search) TextView                     mTvSearch;
    @BindView(R.id.vp_banner) ViewPager                    mVpBanner;
    @BindView(R.id.ll_point) LinearLayout                  mLlPoint;
    @BindView(R.id.rv_category) RecyclerView               mRvCategory;
    @BindView(R.id.rv_goods) RecyclerView                  mRvGoods;
    @BindView(R.id.srl_content) SmartRefreshLayout    mSrlContent;
    private HomeAdvertisementAdapter                              bannerAdapter;
    private List<ShoppingMallHeaderBean.BannerBean> banners;
    private List<ShoppingMallHeaderBean.CatelistBean> cateList;
    private List<CateGoodsBean.GoodsListBean> goodsList;
    private ShoppingMallCateAdapter        cateAdapter;
    private ShoppingMallCateGoodsAdapter goodsAdapter;

    /**
     * 0 means no city is known yet; loginSucc and the refresh listener both test for this value.
     */
    private int     cityId;
    private String  cityName;
    /**
     * Index into the padded banner list, not into banners; index 1 is the first real banner.
     */
    private int     bannerIndex;
    /**
     * Set to false while the user drags the banner, so the timer does not move the pager under
     * their finger.
     */
    private boolean autoScroll = true;
    /**
     * Stored so onDestroy can stop the timer.
     */
    private Disposable autoScrollDisposable;
    /**
     * Kept so setupBanner can remove the previous listener before it adds a new one; otherwise
     * each header reload would stack another listener.
     */
    private ViewPager.OnPageChangeListener bannerPageListener;



    public static ShoppingMallFragment newInstance() {
        return new ShoppingMallFragment();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chooseCity(PairItem pairItem) {
        // Nothing is saved here; the next refresh replaces cityId with the value stored under
        // "address_id".
        this.cityId = pairItem.index;
        this.cityName = pairItem.label;
        mTvCity.setText(this.cityName);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSucc(LoginSuccessEvent event) {
        // After login, the city is reloaded only while no city is known yet (cityId 0).
        if (cityId == 0) {
            mPresenter.loadCity();
        }
    }

    @Override
    protected boolean isSwipeBack() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shoppingmall;
    }


    @Override
    protected void initView() {
        EventBusActivityScope.getDefault(_mActivity).register(this);
        mRlTitle.setVisibility(View.GONE);
        mViewTitle.setVisibility(View.GONE);

        cateList = new ArrayList<>();
        // Five columns of categories.
        mRvCategory.setLayoutManager(new GridLayoutManager(_mActivity, 5, LinearLayoutManager.VERTICAL, false));
        mRvCategory.addItemDecoration(new GridSpacingItemDecoration(5, 30, false));
        cateAdapter = new ShoppingMallCateAdapter(R.layout.adapter_shoppingmall_category, cateList);
        mRvCategory.setAdapter(cateAdapter);
        // The category whose name equals the literal label opens the full category list; any other
        // category opens its goods by id and name.
        cateAdapter.setOnItemClickListener((adapter, view, position) -> {
            ShoppingMallHeaderBean.CatelistBean cateBean = cateList.get(position);
            ((MainFragment)getParentFragment()).startFragment("更多".equals(cateBean.getCate_name()) ?
                    CateListFragment.newInstance() : CateGoodsFragment.newInstance(cateBean.getCate_id(), cateBean
                    .getCate_name()));
        });

        goodsList = new ArrayList<>();
        mRvGoods.setLayoutManager(new GridLayoutManager(_mActivity, 2, LinearLayoutManager.VERTICAL, false));

        mRvGoods.addItemDecoration(new GridDividerDecoration(_mActivity, 12, -1) {
            @Override
            public boolean[] getDividerFlags(int itemPosition) {
                boolean[] flags = {false, false, false, false};
                // Position 0 is the header view added below and gets no flags. Later positions
                // alternate: position 1 sets flags 2 and 3, position 2 sets flags 0 and 3,
                // position 3 sets flags 2 and 3 again.
                if (itemPosition == 0) return flags;
                int col = itemPosition % 2;
                switch (col) {
                    case 0:
                    flags[0]=true;
                    flags[3]=true;
                        break;
                    case 1:
                    flags[2]=true;
                    flags[3]=true;
                        break;
                }
                return flags;
            }
        });
        goodsAdapter = new ShoppingMallCateGoodsAdapter(R.layout.adapter_shoppingmall_goods, goodsList);
        mRvGoods.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemClickListener((adapter, view, position) ->
            {
                // Goods details require login; a guest is sent to the login screen instead.
                // App.mRoomId is passed as the room.
                if (UserManager.isLoggedIn()) {
                    ((MainFragment)getParentFragment()).startFragment(GoodsDetailFragment.newInstance(goodsList.get(position).getGoods_id(), App.mRoomId));
                } else {
                    ((MainFragment)getParentFragment()).startFragment(LoginFragment.newInstance());
                }
            }
        );
        // The header takes adapter position 0, which is why the divider flags above skip that
        // position.
        View header = View.inflate(_mActivity, R.layout.layout_goodslist_header, null);
        goodsAdapter.addHeaderView(header);
    }

    @Override
    protected void initData() {
        mStateLayout.setClickRefreshListener(view -> {
            hideStateLayout();
            mSrlContent.autoRefresh();
        });

        // Ticks at once and then every 5 seconds on the main thread. Example with 3 banners, so 5
        // pages: a tick from index 3 moves to 4, the copy of the first banner, and when scrolling
        // settles the page listener jumps back to 1.
        autoScrollDisposable = Observable.interval(0L, 5L, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    if (autoScroll) {
                        bannerIndex++;
                        mVpBanner.setCurrentItem(bannerIndex);
                    }
                });

        // This page refreshes only by pulling; load-more is turned off.
        mSrlContent.setEnableLoadmore(false);
        mSrlContent.setOnRefreshListener(refreshLayout -> {
            // A saved city id of 0 means none is saved, so the city is requested. Otherwise the
            // saved name is shown. The header and category goods reload on every refresh.
            this.cityId = PreferenceUtils.getIntPrefOrDefault(_mActivity, "address_id", 0);
            if (cityId == 0) {
                mPresenter.loadCity();
            } else {
                this.cityName = PreferenceUtils.getStringPrefOrDefault(_mActivity, "address_name", "");
                mTvCity.setText(cityName);
            }
            // The header and the goods reload on every refresh, whichever city branch ran above.
            mPresenter.loadHeader();
            mPresenter.loadCateGoods();
        });

        // Runs the refresh listener for the first load.
        mSrlContent.autoRefresh();
    }

    @OnClick({R.id.tv_city, R.id.tv_search, R.id.tv_shopping_trolley})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_city:
                ((MainFragment)getParentFragment()).startFragment(ChooseCityFragment.newInstance(cityId, cityName));
                break;
            case R.id.tv_search:
                ((MainFragment)getParentFragment()).startFragment(SearchFragment.newInstance(cityId));
                break;
            case R.id.tv_shopping_trolley:
                ((MainFragment)getParentFragment()).startFragment(ShoppingTrolleyFragment.newInstance());
                break;
        }
    }

    @Override
    public void showHeader(ShoppingMallHeaderBean data) {
        banners = data.getBanner();
        // When banners is null or empty, setupBanner is skipped and the pager keeps whatever
        // adapter it already had.
        if (banners != null && banners.size() > 0) {
            setupBanner();
        }

        // The field is reassigned so the category click handler indexes the list the adapter now
        // shows.
        cateList = data.getCatelist();
        cateAdapter.setNewData(cateList);
    }

    private void setupBanner() {
        // The last banner is copied to the front and the first to the end so the pager can loop
        final List<ShoppingMallHeaderBean.BannerBean> bannerDatas = new ArrayList<>();

        // Example: banners [A, B, C] gives bannerDatas [C, A, B, C, A], which is 5 pages, and
        // pages 1 to 3 are the real banners.
        for (int i = 0; i < banners.size() + 2; ++i) {
            if (i == 0) {
                bannerDatas.add(banners.get(banners.size() - 1));
            } else if (i == banners.size() + 1) {
                bannerDatas.add(banners.get(0));
            } else {
                bannerDatas.add(banners.get(i - 1));
            }
        }

        bannerAdapter = new HomeAdvertisementAdapter(_mActivity, bannerDatas);
        mVpBanner.setAdapter(bannerAdapter);
        // Starts on the first real banner, which matches the first dot being checked below.
        bannerIndex = 1;
        mVpBanner.setCurrentItem(bannerIndex);
        if (bannerPageListener != null) {
            mVpBanner.removeOnPageChangeListener(bannerPageListener);
        }
        mVpBanner.addOnPageChangeListener(bannerPageListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Page 0, the copy of the last banner, checks the last dot. The final page, the
                // copy of the first, checks the first dot. Any other page checks dot position - 1;
                // with 3 banners, page 2 checks dot 1.
                if (position == 0) {
                    for (int i = 0; i < mLlPoint.getChildCount(); i++) {
                        ((ImageView) mLlPoint.getChildAt(i)).setImageResource(
                                i == mLlPoint.getChildCount() - 1 ? R.drawable.shape_point_checked :
                                        R.drawable.shape_point_uncheck);
                    }
                } else if (position == bannerDatas.size() - 1) {
                    for (int i = 0; i < mLlPoint.getChildCount(); i++) {
                        ((ImageView) mLlPoint.getChildAt(i)).setImageResource(
                                i == 0 ? R.drawable.shape_point_checked : R.drawable.shape_point_uncheck);
                    }
                } else {
                    for (int i = 0; i < mLlPoint.getChildCount(); i++) {
                        ((ImageView) mLlPoint.getChildAt(i)).setImageResource(
                                i == position - 1 ? R.drawable.shape_point_checked : R.drawable.shape_point_uncheck);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // If the pager sits on the leading copy, bannerIndex is reset to 1 before the
                // state is handled.
                if (mVpBanner.getCurrentItem() == 0) {
                    bannerIndex = 1;
                }
                // States 0, 1 and 2 are ViewPager's idle, dragging and settling. When idle, a copy
                // page is swapped without animation for its real page: with 5 pages, 0 becomes 3
                // and 4 becomes 1. bannerIndex is then synced so the next tick continues from the
                // real page.
                switch (state) {
                    case 0:
                        if (mVpBanner.getCurrentItem() == 0) {
                            mVpBanner.setCurrentItem(bannerDatas.size() - 2, false);
                        } else if (mVpBanner.getCurrentItem() == bannerDatas.size() - 1) {
                            mVpBanner.setCurrentItem(1, false);
                        }
                        bannerIndex = mVpBanner.getCurrentItem();
                        autoScroll = true;
                        break;
                    case 1:
                        // Dragging pauses auto-advance; settling and idle turn it back on.
                        autoScroll = false;
                        break;
                    case 2:
                        autoScroll = true;
                        break;
                }
            }
        });

        // The dots are rebuilt with one per real banner, not one per padded page. The first is
        // checked and each of the others gets a 15 px left margin.
        mLlPoint.removeAllViews();
        for (int i = 0; i < banners.size(); i++) {
            ImageView imageView = new ImageView(_mActivity);
            imageView.setBackgroundResource(R.drawable.shape_point_checked);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            if (i == 0) {
                imageView.setImageResource(R.drawable.shape_point_checked);
            } else {
                params.leftMargin = 15;
                imageView.setImageResource(R.drawable.shape_point_uncheck);
            }
            imageView.setLayoutParams(params);
            mLlPoint.addView(imageView);
        }

        // Only ad_type 2 does anything: it opens goods detail by detail id with room id 0, and
        // requires login. Positions index the padded list, so each copy opens the same item as its
        // real page.
        bannerAdapter.setOnItemClickListener(position -> {
           if (bannerDatas.get(position).getAd_type() == 2) {
               if (UserManager.isLoggedIn()) {
                   ((MainFragment)getParentFragment()).startFragment(GoodsDetailFragment.newInstance(bannerDatas.get(position).getDetail_id(), 0));
               } else {
                   ((MainFragment)getParentFragment()).startFragment(LoginFragment.newInstance());
               }
           }
        });

    }

    @Override
    public void showCateGoods(CateGoodsBean cateGoodsBean) {
        goodsList = cateGoodsBean.getGoods_list();
        // The whole goods list is replaced; this page has no paging.
        goodsAdapter.setNewData(goodsList);
    }

    @Override
    public void showCity(CityBean data) {
        // Sets the fields and the label only and stores nothing in preferences.
        cityId = data.getCity_id();
        cityName = data.getCity();
        mTvCity.setText(cityName);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView.
        EventBusActivityScope.getDefault(_mActivity).unregister(this);
        // Disposing stops the timer, so it no longer calls setCurrentItem on the pager after this
        // fragment is destroyed.
        if (autoScrollDisposable != null && !autoScrollDisposable.isDisposed()) {
            autoScrollDisposable.dispose();
        }
    }

    @Override
    public void loadMore() {
        // Ends the pull-to-refresh animation of the layout.
        mSrlContent.finishRefresh();
    }

    @Override
    public void refresh() {
        // Ends the load-more animation of the layout.
        mSrlContent.finishLoadmore();
    }

    @Override
    public void setRefreshing(boolean isRefresh) {
        // Passing true marks the layout as having no more data to load.
        mSrlContent.setLoadmoreFinished(isRefresh);
    }
}

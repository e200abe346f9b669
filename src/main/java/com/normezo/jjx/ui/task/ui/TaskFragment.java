/*
 * Builds the task home screen: a looping advert banner with page dots, a four-column category grid
 * and the task list for the current city. A pull-to-refresh reloads the adverts through the
 * presenter and picks the city from saved preferences. If no city id is saved, it asks the
 * presenter to resolve one instead, and showCities then loads that city's tasks. The presenter
 * hands results back through showTaskAds, showTabTasks and showCities. City-choice, task-update
 * and login-success events arrive on an activity-scoped event bus and reload the task list. A
 * five-second timer advances the banner, and the pager listener turns the padded end pages into a
 * seamless loop.
 */
package com.normezo.jjx.ui.task.ui;

import io.reactivex.android.schedulers.AndroidSchedulers;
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
import com.normezo.jjx.decoration.GridSpacingItemDecoration;
import com.normezo.jjx.decoration.ListDividerDecoration;
import com.normezo.jjx.user.UserManager;
import com.normezo.jjx.util.PreferenceUtils;
import com.normezo.jjx.base.BaseFragment;
import com.normezo.jjx.ui.MainFragment;
import com.normezo.jjx.ui.common.event.PairItem;
import com.normezo.jjx.ui.common.ui.ChooseCityFragment;
import com.normezo.jjx.ui.common.ui.SearchFragment;
import com.normezo.jjx.ui.login.LoginFragment;
import com.normezo.jjx.ui.login.LoginSuccessEvent;
import com.normezo.jjx.ui.mine.ui.MyTaskFragment;
import com.normezo.jjx.ui.shoppingmall.ui.GoodsDetailFragment;
import com.normezo.jjx.ui.task.adapter.AdPagerAdapter;
import com.normezo.jjx.ui.task.adapter.TaskCateAdapter;
import com.normezo.jjx.ui.task.adapter.TaskListAdapter;
import com.normezo.jjx.ui.task.contract.TaskHomeContract;
import com.normezo.jjx.ui.task.event.TaskListUpdateEvent;
import com.normezo.jjx.ui.task.bean.CityBean;
import com.normezo.jjx.ui.task.bean.TabTaskBean;
import com.normezo.jjx.ui.task.bean.TaskAdBean;
import com.normezo.jjx.ui.task.presenter.HomePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TaskFragment extends BaseFragment<HomePresenter> implements TaskHomeContract.TaskHomeView {
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.srl_content)
    SmartRefreshLayout mSrlContent;
    @BindView(R.id.vp_banner)
    ViewPager mVpBanner;
    @BindView(R.id.ll_point)
    LinearLayout mLlPoint;
    @BindView(R.id.rv_category)
    RecyclerView mRvCategory;
    @BindView(R.id.rv_task_list)
    RecyclerView mRvTaskList;
    /**
     * The raw advert list from the last showTaskAds call; initBanner builds the padded pager pages
     * from it.
     */
    private List<TaskAdBean.AdBean> adList;
    /**
     * The category entries shown in the grid; this field is replaced on each showTaskAds call, and
     * the category click handler reads the current list.
     */
    private List<TaskAdBean.BannerBean> bannerList;
    private TaskCateAdapter categoryAdapter;
    private TaskListAdapter taskListAdapter;
    private List<TabTaskBean.TaskBean> taskList;
    private AdPagerAdapter bannerAdapter;
    /**
     * The page index in the padded pager; 1 is the first real advert, because page 0 is padding.
     */
    private int bannerIndex;
    /**
     * This flag is false while the user drags the banner, so timer ticks are skipped; the pager
     * scroll-state listener sets it back to true.
     */
    private boolean autoScroll = true;
    private io.reactivex.disposables.Disposable timerSubscription;
    /**
     * The value 0 means no city is known yet, and every reload path then calls loadCities instead
     * of loadTabTasks.
     */
    private int cityId;
    private String cityName;

    public static TaskFragment newInstance() {
        return new TaskFragment();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chooseCity(PairItem item) {
        cityId = item.index;
        cityName = item.label;
        mTvCity.setText(cityName);
        mPresenter.loadTabTasks(cityId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateTaskList(TaskListUpdateEvent event) {
        if (cityId != 0) {
            mPresenter.loadTabTasks(cityId);
        } else {
            mPresenter.loadCities();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSucc(LoginSuccessEvent event) {

        // Reloads after a login the same way as a task update, so items that depend on login state
        // are fetched again.
        if (cityId != 0) {
            mPresenter.loadTabTasks(cityId);
        } else {
            mPresenter.loadCities();
        }
    }

    @Override
    protected void initView() {
        // Registers for the event handlers above; onDestroy unregisters from the same
        // activity-scoped bus.
        EventBusActivityScope.getDefault(_mActivity).register(this);
        mRlTitle.setVisibility(View.GONE);
        mViewTitle.setVisibility(View.GONE);
        bannerList = new ArrayList<>();

        // The grid has four columns, matching the span count given to the spacing decoration.
        mRvCategory.setLayoutManager(new GridLayoutManager(_mActivity, 4, GridLayoutManager.VERTICAL, false));
        mRvCategory.addItemDecoration(new GridSpacingItemDecoration(4, 30, false));
        // The adapter starts with the empty list and receives real data through setNewData in
        // showTaskAds.
        categoryAdapter = new TaskCateAdapter(R.layout.adapter_task_category, bannerList);
        mRvCategory.setAdapter(categoryAdapter);
        categoryAdapter.addHeaderView(View.inflate(_mActivity, R.layout.layout_task_taskcate_header, null));

        // The click position indexes bannerList, whose id and name, together with the current
        // cityId, open the task list for that category.
        categoryAdapter.setOnItemClickListener((adapter, view, position) -> {
            ((MainFragment) getParentFragment()).startFragment(TaskListFragment.newInstance(cityId,bannerList.get(position).getBanner_id(),bannerList.get(position).getBanner_name()));
        });

        taskList = new ArrayList<>();
        mRvTaskList.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false));
        taskListAdapter = new TaskListAdapter(R.layout.adapter_task_tasklist, taskList);
        mRvTaskList.addItemDecoration(new ListDividerDecoration(_mActivity, LinearLayoutManager.VERTICAL, R.drawable.shape_list_divider, false));
        mRvTaskList.setAdapter(taskListAdapter);
        taskListAdapter.addHeaderView(View.inflate(_mActivity, R.layout.layout_task_tasklist_header, null));
        taskListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Task details need a login; a guest tapping a task is sent to the login screen
            // instead.
            if (UserManager.isLoggedIn()) {
                ((MainFragment) getParentFragment()).startFragment(TaskDetailFragment.newInstance(taskList.get(position).getTask_id()));
            }else{
                ((MainFragment) getParentFragment()).startFragment(LoginFragment.newInstance());

            }
        });
    }

    @Override
    protected void initData() {
        // Tapping the error or empty state hides it and starts a refresh, which runs the same
        // reload path as a pull.
        mStateLayout.setClickRefreshListener((View view) -> {
            hideStateLayout();
            mSrlContent.autoRefresh();
        });
        // Advance the banner every five seconds unless the user is dragging it
        timerSubscription = Observable.interval(0, 5, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(tick -> {
                    // Ticks start immediately and then arrive every five seconds on the main
                    // thread. Each tick moves one page forward: with three adverts the pages are 0
                    // to 4, so a tick from page 3 lands on padding page 4. The idle handler in
                    // initBanner then jumps back to page 1.
                    if (autoScroll) {
                        bannerIndex++;
                        mVpBanner.setCurrentItem(bannerIndex);
                    }
                });
        // Only pull-to-refresh is used on this screen; loading more is turned off.
        mSrlContent.setEnableLoadmore(false);
        mSrlContent.setOnRefreshListener(refreshLayout -> {//刷新
            // The adverts are fetched on every refresh, whatever the city state is.
            mPresenter.loadTaskAds();
            // The saved city id defaults to 0, which sends the flow to loadCities.
            cityId = PreferenceUtils.getIntPrefOrDefault(_mActivity, "address_id", 0);
            if (cityId == 0) {
                mPresenter.loadCities();

            } else {
                cityName = PreferenceUtils.getStringPrefOrDefault(_mActivity, "address_name", "");
                mTvCity.setText(cityName);
                mPresenter.loadTabTasks(cityId);
            }

        });

        // Starts a refresh after 100 ms, so the first load runs through the same listener as a
        // manual pull.
        mSrlContent.autoRefresh(100);
    }

    @OnClick({R.id.tv_city, R.id.tv_search, R.id.tv_mytask})
    public void onViewClicked(View view) {
        // The tapped view's id selects the action; only the my-task entry requires a login.
        switch (view.getId()) {
            case R.id.tv_city:
                ((MainFragment) getParentFragment()).startFragment(ChooseCityFragment.newInstance(cityId, cityName));
                break;
            case R.id.tv_search:
                ((MainFragment) getParentFragment()).startFragment(SearchFragment.newInstance(cityId));
                break;
            case R.id.tv_mytask:
                if (UserManager.isLoggedIn()) {
                    ((MainFragment) getParentFragment()).startFragment(MyTaskFragment.newInstance());
                }else{
                    ((MainFragment) getParentFragment()).startFragment(LoginFragment.newInstance());
                }

                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task;
    }

    @Override
    public void showTaskAds(TaskAdBean bean) {
        adList = bean.getAd();
        // The pager and dots are rebuilt only when adverts exist; an empty or null list leaves the
        // previous banner in place.
        if (adList != null && adList.size() > 0) {
            initBanner();
        }
        // The category list is replaced even when there are no adverts, and the click handler
        // reads this new list.
        bannerList = bean.getBanner();
        categoryAdapter.setNewData(bannerList);
    }

    /**
     * Builds the looping banner. For adverts A, B and C the pages are C, A, B, C, A, so the real
     * adverts sit at pages 1 to size-2.
     */
    private void initBanner() {
        // Pad with a copy of the last ad in front and the first ad at the end so the pager can loop
        List<TaskAdBean.AdBean> pagerItems = new ArrayList<>();
        for (int i = 0; i < adList.size() + 2; i++) {
            if (i == 0) {
                pagerItems.add(adList.get(adList.size() - 1));
            } else if (i == adList.size() + 1) {
                pagerItems.add(adList.get(0));
            } else {
                pagerItems.add(adList.get(i - 1));
            }
        }
        bannerAdapter = new AdPagerAdapter(_mActivity, pagerItems);
        mVpBanner.setAdapter(bannerAdapter);
        // The pager starts on page 1, which is the first real advert, not on the padding copy at
        // page 0.
        bannerIndex = 1;
        mVpBanner.setCurrentItem(bannerIndex);
        mVpBanner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // The dot for page p is p-1. Padding page 0 mirrors the last advert, so it lights
                // the last dot, and the final padding page lights the first. With three adverts,
                // page 4 lights dot 0 and page 2 lights dot 1.
                if (position == 0) {
                    for (int i = 0; i < mLlPoint.getChildCount(); i++) {
                        ImageView point = (ImageView) mLlPoint.getChildAt(i);
                        if (i == mLlPoint.getChildCount() - 1) {
                            point.setImageResource(R.drawable.shape_point_checked);
                        } else {
                            point.setImageResource(R.drawable.shape_point_uncheck);
                        }
                    }
                } else if (position == pagerItems.size() - 1) {
                    for (int i = 0; i < mLlPoint.getChildCount(); i++) {
                        ImageView point = (ImageView) mLlPoint.getChildAt(i);
                        if (i == 0) {
                            point.setImageResource(R.drawable.shape_point_checked);
                        } else {
                            point.setImageResource(R.drawable.shape_point_uncheck);
                        }
                    }
                } else {
                    for (int i = 0; i < mLlPoint.getChildCount(); i++) {
                        ImageView point = (ImageView) mLlPoint.getChildAt(i);
                        if (i == position - 1) {
                            point.setImageResource(R.drawable.shape_point_checked);
                        } else {
                            point.setImageResource(R.drawable.shape_point_uncheck);
                        }
                    }
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // States 0, 1 and 2 are ViewPager's idle, dragging and settling states.
                if (mVpBanner.getCurrentItem() == 0) {
                    bannerIndex = 1;
                }
                switch (state) {
                    case 0:
                        // On idle, jump from a padding page to the real page it copies
                        if (mVpBanner.getCurrentItem() == 0) {
                            // The jump has no animation, so the loop looks seamless: with five
                            // pages, page 0 jumps to page 3 and page 4 jumps to page 1.
                            mVpBanner.setCurrentItem(pagerItems.size() - 2, false);
                        } else if (mVpBanner.getCurrentItem() == pagerItems.size() - 1) {
                            mVpBanner.setCurrentItem(1, false);
                        }
                        // Syncing bannerIndex with the page now shown lets the timer continue from
                        // where the user left the banner.
                        bannerIndex = mVpBanner.getCurrentItem();
                        autoScroll = true;
                        break;
                    case 1:
                        autoScroll = false;
                        break;
                    case 2:
                        autoScroll = true;
                        break;
                }
            }
        });
        // Draws one dot per real advert, not per padded page; the first dot is checked and each
        // later dot gets a left margin of 15.
        mLlPoint.removeAllViews();
        for (int i = 0; i < adList.size(); i++) {
            ImageView point = new ImageView(_mActivity);
            point.setBackgroundResource(R.drawable.shape_point_checked);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (i == 0) {
                point.setImageResource(R.drawable.shape_point_checked);
            } else {
                params.leftMargin = 15;
                point.setImageResource(R.drawable.shape_point_uncheck);
            }
            point.setLayoutParams(params);
            mLlPoint.addView(point);
        }
        bannerAdapter.setOnItemClickListener(new AdPagerAdapter.AdClickListener() {
            @Override
            public void onItemClick(int position) {
                // Only advert type 2 reacts to a click; it opens the goods detail for the advert's
                // detail id, or the login screen if no user is logged in. The position is looked
                // up in the padded list, so a padding page resolves to the advert it copies.
                if (pagerItems.get(position).getAd_type() == 2) {
                    if (UserManager.isLoggedIn()) {
                        ((MainFragment) getParentFragment()).startFragment(GoodsDetailFragment.newInstance(pagerItems.get(position).getDetail_id(), 0));
                    }else{
                        ((MainFragment) getParentFragment()).startFragment(LoginFragment.newInstance());
                    }
                }
            }
        });
    }

    @Override
    public void showTabTasks(TabTaskBean bean) {
        // The old list is emptied and the adapter notified before the reference is replaced, so
        // stale rows disappear even if the new list is empty.
        taskList.clear();
        taskListAdapter.notifyDataSetChanged();
        taskList = bean.getTask();
        // An empty result shows the empty-state view while keeping the header visible. Otherwise
        // the new list goes to the adapter, and the item click handler reads it too.
        if(taskList.isEmpty()){
            View view = View.inflate(_mActivity, R.layout.layout_task_empty_tasklist, null);
            taskListAdapter.setHeaderAndEmpty(true);
            taskListAdapter.setEmptyView(view);
        }else {
            taskListAdapter.setNewData(taskList);
        }
    }

    @Override
    public void showCities(CityBean bean) {
        // The resolved city is shown and used at once; nothing here saves it to preferences, so
        // the next refresh still finds no saved id.
        cityName = bean.getCity();
        mTvCity.setText(cityName);
        cityId = bean.getCity_id();
        mPresenter.loadTabTasks(bean.getCity_id());
    }

    @Override
    public void onDestroy() {
        // Unregistering and disposing the timer stop events and ticks from reaching views after
        // the fragment is destroyed.
        super.onDestroy();
        EventBusActivityScope.getDefault(_mActivity).unregister(this);
        if (timerSubscription != null && !timerSubscription.isDisposed()) {
            timerSubscription.dispose();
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
    public void setRefreshing(boolean bln) {
        mSrlContent.setLoadmoreFinished(bln);
    }

    @Override
    protected boolean isSwipeBack() {
        return false;
    }
}

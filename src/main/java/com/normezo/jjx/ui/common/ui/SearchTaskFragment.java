/*
 * Shows paged task search results for one city inside a SearchFragment, mirroring the goods search
 * screen. A TokenHolder event on the activity-scoped bus sets the keyword, and both that event and
 * pull-to-refresh reset the presenter's mPage to 1 before calling searchTasks, while load-more
 * calls it as is. The presenter replies through showTasks and the callbacks that end refresh or
 * load-more on the SmartRefreshLayout. Clicks open task detail when logged in and login otherwise,
 * both through the parent SearchFragment.
 */
package com.normezo.jjx.ui.common.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.normezo.jjx.R;
import com.normezo.jjx.decoration.ListDividerDecoration;
import com.normezo.jjx.user.UserManager;
import com.normezo.jjx.util.LogUtils;
import com.normezo.jjx.base.BaseFragment;
import com.normezo.jjx.ui.common.adapter.SearchTaskAdapter;
import com.normezo.jjx.ui.common.bean.SearchBean;
import com.normezo.jjx.ui.common.contract.TaskSearchContract;
import com.normezo.jjx.ui.common.event.TokenHolder;
import com.normezo.jjx.ui.common.presenter.TaskSearchPresenterImpl;
import com.normezo.jjx.ui.login.LoginFragment;
import com.normezo.jjx.ui.task.ui.TaskDetailFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchTaskFragment extends BaseFragment<TaskSearchPresenterImpl> implements TaskSearchContract.TaskSearchView {

    @BindView(R.id.rv_content)
    RecyclerView mRvContent;
    @BindView(R.id.srl_content)
    SmartRefreshLayout mSrlContent;

    /**
     * Stays null until a TokenHolder event arrives, so an early pull-to-refresh searches with a
     * null keyword.
     */
    private String keyword;
    /**
     * Taken from arguments in initView; only newInstance supplies it.
     */
    private int cityId;
    /**
     * The list the click handler reads by position; showTasks swaps it for each first page.
     */
    private List<SearchBean.TaskListBean> taskList;
    private SearchTaskAdapter adapter;

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_task;
    }

    @Override
    protected void initView() {
        // Events posted before this point are missed; onDestroy removes the registration from the
        // same scope.
        EventBusActivityScope.getDefault(_mActivity).register(this);

        mRlTitle.setVisibility(View.GONE);
        mViewTitle.setVisibility(View.GONE);
        // Throws if the fragment was built without arguments, since getArguments() is then null.
        cityId=getArguments().getInt("cityId");

        taskList = new ArrayList<>();
        mRvContent.setLayoutManager(new LinearLayoutManager(_mActivity, OrientationHelper.VERTICAL, false));
        adapter = new SearchTaskAdapter(R.layout.adapter_task_tasklist, taskList);
        mRvContent.addItemDecoration(new ListDividerDecoration(_mActivity, LinearLayoutManager.VERTICAL, R.drawable.shape_list_divider));
        mRvContent.setAdapter(adapter);

        // Login state is checked per click rather than once at setup.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (UserManager.isLoggedIn()) {
                // Works only while the parent is a SearchFragment; another parent makes the cast
                // throw.
                SearchFragment fragment = ((SearchFragment) getParentFragment());
                // Only the task id is passed on; the detail screen loads the rest.
                fragment.startFragment(TaskDetailFragment.newInstance(taskList.get(position).getTask_id()));
            } else {
                SearchFragment fragment = ((SearchFragment) getParentFragment());
                fragment.startFragment(LoginFragment.newInstance());
            }
        });

        // Tapping retry hides the state layout and triggers the refresh listener through
        // autoRefresh.
        mStateLayout.setClickRefreshListener(v -> {
            hideStateLayout();
            mSrlContent.autoRefresh();
        });

        mSrlContent.setOnRefreshListener(refreshLayout -> {
            // Page 1 here makes the next showTasks call replace rows, not append.
            mPresenter.mPage = 1;
            mPresenter.searchTasks(1, keyword, cityId);
        });

        mSrlContent.setOnLoadmoreListener(refreshLayout -> {
            // Leaves mPage as is, so results are appended when it is above 1.
            mPresenter.searchTasks(1, keyword, cityId);
        });

    }

    public static SearchTaskFragment newInstance(int cityId) {
        SearchTaskFragment searchTaskFragment = new SearchTaskFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("cityId",cityId);
        searchTaskFragment.setArguments(bundle);
        return searchTaskFragment;
    }

    /**
     * Delivered on the main thread so the adapter is updated on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshSearch(TokenHolder tokenHolder) {
        // For example, a token "paint" becomes the keyword and the list restarts from page 1.
        keyword = tokenHolder.getToken();
        mPresenter.mPage = 1;
        mPresenter.searchTasks(1, keyword, cityId);
    }

    @Override
    public void showTasks(List<SearchBean.TaskListBean> tasks) {
        // Page 1 replaces the rows and points taskList at them for the click handler. Later pages
        // append. An empty later page changes nothing.
        if (mPresenter.mPage == 1) {
            taskList = tasks;
            adapter.setNewData(taskList);
        } else if (mPresenter.mPage > 1 && !tasks.isEmpty()) {
            adapter.addData(tasks);
        }
    }

    /**
     * Presenter callback that ends the pull-to-refresh animation.
     */
    @Override
    public void loadMore() {
        mSrlContent.finishRefresh();
    }

    @Override
    public void refresh() {
        // Presenter callback that ends the load-more animation.
        mSrlContent.finishLoadmore();
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // true tells the layout no more pages can be loaded.
        mSrlContent.setLoadmoreFinished(refreshing);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Logs creation at error level before BaseFragment inflates the layout.
        LogUtils.error("search task onCreateView");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.error("search task destroy");
        // Unregisters so the bus drops its reference to this fragment.
        EventBusActivityScope.getDefault(_mActivity).unregister(this);
    }
}

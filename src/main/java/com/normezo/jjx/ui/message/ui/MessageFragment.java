/*
 * Message list tab: loads pages of messages through the presenter into a RecyclerView under a
 * pull-to-refresh layout, and tracks the current city for the city picker and search screens. It
 * listens on both the activity-scoped and the global EventBus for city-choice, read, refresh and
 * login events, registering in initView and unregistering in onDestroy. A tap on an item records
 * its index in position, which later drives the read mark in readMsg and the row removal in
 * showDeleteSuccess. The presenter's mPage tells showMessages whether to replace the list or
 * append to it.
 */
package com.normezo.jjx.ui.message.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.normezo.jjx.R;
import com.normezo.jjx.base.BaseFragment;
import com.normezo.jjx.decoration.ListDividerDecoration;
import com.normezo.jjx.ui.MainFragment;
import com.normezo.jjx.ui.common.event.PairItem;
import com.normezo.jjx.ui.common.ui.ChooseCityFragment;
import com.normezo.jjx.ui.common.ui.SearchFragment;
import com.normezo.jjx.ui.login.LoginSuccessEvent;
import com.normezo.jjx.ui.message.adapter.MessageAdapter;
import com.normezo.jjx.ui.message.bean.MsgBean;
import com.normezo.jjx.ui.message.event.SubtractMsgNumEvent;
import com.normezo.jjx.ui.message.event.ReadMsgEvent;
import com.normezo.jjx.ui.message.event.RefreshMsgEvent;
import com.normezo.jjx.ui.message.presenter.MessagePresenterImpl;
import com.normezo.jjx.ui.message.view.MessageContract;
import com.normezo.jjx.ui.task.bean.CityBean;
import com.normezo.jjx.util.PreferenceUtils;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageFragment extends BaseFragment<MessagePresenterImpl>
        implements MessageContract.MessageView {

    @BindView(R.id.rv_content)
    RecyclerView mRvContent;
    @BindView(R.id.srl_content)
    SmartRefreshLayout mSrlContent;
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    private MessageAdapter adapter;
    /**
     * The list the adapter shows; readMsg and the item click handler index into it.
     */
    private List<MsgBean> msgList;
    /**
     * 0 means no city is known yet, which makes refresh and login ask the presenter for cities.
     */
    private int cityId;
    private String cityName;
    /**
     * Index of the last item whose child view was tapped; readMsg and showDeleteSuccess both act
     * on this row.
     */
    private int position;

    public static MessageFragment newInstance() {
        return new MessageFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    protected boolean isSwipeBack() {
        return false;
    }

    /**
     * Carries the city chosen in the picker: its index becomes the city id and its label the shown
     * name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chooseCity(PairItem event) {
        cityId = event.index;
        cityName = event.label;
        mTvCity.setText(cityName);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void readMsg(ReadMsgEvent event) {
        // Mark the opened message as read if it was unread
        if (1 == msgList.get(position).getStatus()) {
            // Status 1 counts as unread; switching it to 2 means a second ReadMsgEvent for the
            // same row does not lower the count again.
            EventBusActivityScope.getDefault(_mActivity).post(new SubtractMsgNumEvent());
            msgList.get(position).setStatus(2);
            adapter.notifyItemChanged(position);
        }
    }

    /**
     * Restarts from page 1 so that showMessages replaces the whole list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMsg(RefreshMsgEvent event) {
        mPresenter.mPage = 1;
        mPresenter.loadMessages();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSucc(LoginSuccessEvent event) {
        // With no city id, the presenter fetches cities and the answer lands in showCities;
        // otherwise the kept name is shown again.
        if (0 == cityId)
            mPresenter.loadCities();
        else mTvCity.setText(cityName);
        mPresenter.mPage = 1;
        mPresenter.loadMessages();
    }

    @Override
    protected void initView() {
        // Registered on both buses so events from either reach the @Subscribe methods; onDestroy
        // undoes both.
        EventBusActivityScope.getDefault(_mActivity).register(this);
        EventBus.getDefault().register(this);
        // The base title bar is hidden because this layout carries its own city and search header.
        mRlTitle.setVisibility(View.GONE);
        mViewTitle.setVisibility(View.GONE);
        msgList = new ArrayList<>();
        mRvContent.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false));
        adapter = new MessageAdapter(R.layout.adapter_message, msgList);
        mRvContent.addItemDecoration(new ListDividerDecoration(_mActivity, 1, R.drawable.shape_list_divider));
        adapter.bindToRecyclerView(mRvContent);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The lambda parameter shadows the field, so it is copied into the field before either
            // action; the row's swipe menu is then closed.
            this.position = position;
            ((EasySwipeMenuLayout) adapter.getViewByPosition(position, R.id.itemView)).resetStatus();
            switch (view.getId()) {
                // getParentFragment must be a MainFragment, or this cast throws.
                case R.id.contentView:
                    ((MainFragment) getParentFragment()).startFragment(MessageDetailFragment.newInstance(msgList.get(position).getMsg_id()));
                    break;
                case R.id.rightView:
                    // The row is only removed later, in showDeleteSuccess, using the same stored
                    // position.
                    mPresenter.deleteMessage(msgList.get(position).getMsg_id());
                    break;
            }
        });
    }

    @Override
    protected void initData() {

        // Retrying from the error or empty state hides it and runs the same refresh as a pull.
        mStateLayout.setClickRefreshListener(view -> {
            hideStateLayout();
            mSrlContent.autoRefresh();
        });

        mSrlContent.setOnRefreshListener(refreshLayout -> {
            // Each pull rereads the saved city from preferences; a missing id reads as 0 and makes
            // the presenter fetch cities instead.
            cityId = PreferenceUtils.getIntPrefOrDefault(_mActivity, "address_id", 0);
            if (0 == cityId)
                mPresenter.loadCities();
            else {
                cityName = PreferenceUtils.getStringPrefOrDefault(_mActivity, "address_name", "");
                mTvCity.setText(cityName);
            }
            mPresenter.mPage = 1;
            mPresenter.loadMessages();
        });

        // Unlike refresh, load-more leaves mPage as it is.
        mSrlContent.setOnLoadmoreListener(refreshLayout -> mPresenter.loadMessages());

        // Fires the refresh listener above after a 100 ms delay, which performs the first load.
        mSrlContent.autoRefresh(100);
    }

    @Override
    public void showMessages(List<MsgBean> messages) {
        // Page 1 replaces the list, even when empty, and later pages append.
        if (1 == mPresenter.mPage) {
            // Reassigning msgList keeps it the same list the adapter holds, so readMsg and the
            // click handler index what is on screen.
            msgList = messages;
            adapter.setNewData(msgList);
        } else if (!messages.isEmpty()) {
            // An empty later page adds nothing.
            adapter.addData(messages);
        }
    }

    @Override
    public void showDeleteSuccess() {
        // Removes the row whose delete button was tapped, found by the stored position.
        adapter.remove(position);
    }

    @Override
    public void showCities(CityBean bean) {
        // Setting cityId here makes the next login reuse cityName instead of fetching cities
        // again.
        cityId = bean.getCity_id();
        cityName = bean.getCity();
        mTvCity.setText(cityName);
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

    @OnClick({R.id.tv_city, R.id.tv_search})
    public void onViewClicked(View view) {
        // The city picker gets the current id and name; search gets only the id.
        switch (view.getId()) {
            case R.id.tv_city:
                ((MainFragment) getParentFragment()).startFragment(ChooseCityFragment.newInstance(cityId, cityName));
                break;
            case R.id.tv_search:
                ((MainFragment) getParentFragment()).startFragment(SearchFragment.newInstance(cityId));
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from both buses, matching the two registrations in initView.
        EventBus.getDefault().unregister(this);
        EventBusActivityScope.getDefault(_mActivity).unregister(this);
    }
}

/*
 * Runs the home screen's bottom tab bar: five child fragments, indexed by the TAB_ constants, are
 * loaded once or recovered, and the radio group's checks drive switchTab. The message and publish
 * tabs need a login, and publish also needs the user to have at least one room, which is checked
 * through the presenter and cached in mPublishVerified until a login event resets it. The
 * presenter answers through checkPublishPermission and showUpgradeDialog, while EventBus events
 * switch tabs, change the message badge kept in preferences and reset the cache. mLastTabIndex
 * holds the last tab actually shown, so refused taps can put the radio selection back.
 */
package com.normezo.jjx.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.normezo.jjx.R;
import com.normezo.jjx.base.BaseFragment;
import com.normezo.jjx.user.UserManager;
import com.normezo.jjx.http.ApiCallBack;
import com.normezo.jjx.http.ApiClient;
import com.normezo.jjx.http.NormalObserver;
import com.normezo.jjx.http.RxSchedulers;
import com.normezo.jjx.ui.common.event.PairItem;
import com.normezo.jjx.ui.login.LoginFragment;
import com.normezo.jjx.ui.login.LoginSuccessEvent;
import com.normezo.jjx.ui.message.event.AddMsgNumEvent;
import com.normezo.jjx.ui.message.event.SubtractMsgNumEvent;
import com.normezo.jjx.ui.message.ui.MessageFragment;
import com.normezo.jjx.ui.mine.bean.RoomInfoBean;
import com.normezo.jjx.ui.mine.ui.AddRoomFragment;
import com.normezo.jjx.ui.mine.ui.MineFragment;
import com.normezo.jjx.ui.publish.ui.PublishFragment;
import com.normezo.jjx.ui.shoppingmall.ui.ShoppingMallFragment;
import com.normezo.jjx.ui.task.bean.CityBean;
import com.normezo.jjx.ui.task.ui.TaskFragment;
import com.normezo.jjx.util.PermissionUtils;
import com.normezo.jjx.util.PreferenceUtils;
import com.normezo.jjx.util.ResourceUtils;
import com.normezo.jjx.widget.UpgradeDialog;

import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 首页
 */
public class MainFragment extends BaseFragment<MainPresenter> implements RadioGroup.OnCheckedChangeListener, MainContract.MainView {

    /**
     * Tab indices, which are also positions in mFragments; 0 is the tab shown first.
     */
    public static final int TAB_SHOPPING_MALL = 0;
    public static final int TAB_TASK = 1;
    public static final int TAB_PUBLISH = 2;
    public static final int TAB_MESSAGE = 3;
    public static final int TAB_MINE = 4;

    @BindView(R.id.fl_tab_container)
    FrameLayout mFlTabContainer;
    @BindView(R.id.rg_tab)
    RadioGroup mRgTab;
    @BindView(R.id.rb_shopingmall)
    RadioButton mRbShopingmall;
    @BindView(R.id.rb_task)
    RadioButton mRbTask;
    @BindView(R.id.rb_publish)
    RadioButton mRbPublish;
    @BindView(R.id.rb_message)
    RadioButton mRbMessage;
    @BindView(R.id.rb_mine)
    RadioButton mRbMine;
    @BindView(R.id.tv_publish_text)
    TextView mTvPublishText;
    @BindView(R.id.tv_msg_num)
    TextView mTvMsgNum;

    /**
     * Built on the first update notice and reused for later ones.
     */
    private UpgradeDialog mUpgradeDialog;
    //标记执行下载
    private boolean mUpgradeConfirmed = false;

    //是否已有房源，有则点击发布Tab时直接切换过去
    private boolean mPublishVerified;

    private SupportFragment mCurrentFragment;
    /**
     * Holds the five tab fragments by TAB_ index; filled in onActivityCreated.
     */
    private SupportFragment[] mFragments = new SupportFragment[5];

    public static MainFragment newInstance() {
        return new MainFragment();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSucc(LoginSuccessEvent event) {
        // A new login may belong to a user with different rooms, so the next publish tap asks the
        // server again.
        mPublishVerified = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void jumpTab(TabSwitchEvent event) {
        // An index outside 0 to 4 matches no case and is then ignored below.
        switch (event.getTabIndex()) {
            case TAB_SHOPPING_MALL:
                mRbShopingmall.setChecked(true);
                break;
            case TAB_TASK:
                mRbTask.setChecked(true);
                break;
            case TAB_PUBLISH:
                // Checking publish runs the login and room checks in onCheckedChanged.
                mRbPublish.setChecked(true);
                break;
            case TAB_MESSAGE:
                mRbMessage.setChecked(true);
                break;
            case TAB_MINE:
                mRbMine.setChecked(true);
                break;
        }
        // If setChecked above already switched through onCheckedChanged, this returns early on the
        // same fragment; a tab that onCheckedChanged did not accept is not shown.
        if (mLastTabIndex == event.getTabIndex()) {
            switchTab(mFragments[event.getTabIndex()], event.getTabIndex());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subtractMsgNum(SubtractMsgNumEvent event) {
        // The stored count is decremented without a floor: from 1 it becomes 0 and the badge
        // hides; from 0 it is stored as -1 and the badge stays hidden.
        int num = PreferenceUtils.getIntPrefOrDefault(ResourceUtils.getAppContext(), "push_msg_num", 0);
        num--;
        PreferenceUtils.putIntPref(ResourceUtils.getAppContext(), "push_msg_num", num);
        if (num <= 0) {
            mTvMsgNum.setVisibility(View.GONE);
        } else {
            mTvMsgNum.setVisibility(View.VISIBLE);
            mTvMsgNum.setText(String.valueOf(num));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addMsgNum(AddMsgNumEvent event) {
        // The stored count is shown as it is, not incremented, and the badge becomes visible even
        // when that count is 0.
        int num = PreferenceUtils.getIntPrefOrDefault(ResourceUtils.getAppContext(), "push_msg_num", 0);
        mTvMsgNum.setVisibility(View.VISIBLE);
        mTvMsgNum.setText(String.valueOf(num));
    }

    @Override
    protected void initView() {
        // Registered on both the activity-scoped bus and the global bus; onDestroy unregisters
        // from both.
        me.yokeyword.eventbusactivityscope.EventBusActivityScope.getDefault(_mActivity).register(this);
        EventBus.getDefault().register(this);
        // Hides the inherited title bar.
        mRlTitle.setVisibility(View.GONE);
        mViewTitle.setVisibility(View.GONE);
        com.jaeger.library.StatusBarUtil.setColor(_mActivity, ResourceUtils.getColor(R.color.white));
        com.jaeger.library.StatusBarUtil.setLightMode(_mActivity);

        // Without this listener, mRgTab.check calls elsewhere would change only the radio and
        // never reach switchTab.
        mRgTab.setOnCheckedChangeListener(this);

        // Same badge rule as in subtractMsgNum: a count of 0 or less hides it.
        int num = PreferenceUtils.getIntPrefOrDefault(ResourceUtils.getAppContext(), "push_msg_num", 0);
        if (num <= 0) {
            mTvMsgNum.setVisibility(View.GONE);
        } else {
            mTvMsgNum.setVisibility(View.VISIBLE);
            mTvMsgNum.setText(String.valueOf(num));
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // After the activity is recreated the children already exist; when the first one is found
        // by class, the other four are looked up rather than added again.
        SupportFragment firstFragment = findChildFragment(ShoppingMallFragment.class);
        if (firstFragment == null) {
            mFragments[TAB_SHOPPING_MALL] = ShoppingMallFragment.newInstance();
            mFragments[TAB_TASK] = TaskFragment.newInstance();
            mFragments[TAB_PUBLISH] = PublishFragment.newInstance();
            mFragments[TAB_MESSAGE] = MessageFragment.newInstance();
            mFragments[TAB_MINE] = MineFragment.newInstance();
            // Adds all five into fl_tab_container and shows position 0, the shopping mall tab; the
            // rest start hidden.
            loadMultipleRootFragment(R.id.fl_tab_container, 0,
                    mFragments[TAB_SHOPPING_MALL],
                    mFragments[TAB_TASK],
                    mFragments[TAB_PUBLISH],
                    mFragments[TAB_MESSAGE],
                    mFragments[TAB_MINE]);
        } else {
            mFragments[TAB_SHOPPING_MALL] = firstFragment;
            mFragments[TAB_TASK] = findChildFragment(TaskFragment.class);
            mFragments[TAB_PUBLISH] = findChildFragment(PublishFragment.class);
            mFragments[TAB_MESSAGE] = findChildFragment(MessageFragment.class);
            mFragments[TAB_MINE] = findChildFragment(MineFragment.class);
        }
    }

    @Override
    protected void initData() {
        // Set before any presenter call, since checkUpdate reads the app version through this
        // context.
        mPresenter.setContext(_mActivity);
        loadAddress();

        if (UserManager.isLoggedIn()) {
            // Tag 1 makes checkPublishPermission pick the first tab: publish when the user has a
            // room, otherwise shopping mall.
            mPresenter.loadRoomList(1);
        } else {
            mRgTab.check(R.id.rb_shopingmall);
        }

        // The update check waits for the storage permission; if it is refused, no update check
        // runs.
        PermissionUtils.requestPermissions(_mActivity, new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted() {
                mPresenter.checkUpdate();
            }

            @Override
            public void onDenied() {
                showTips("权限被拒绝,请设置应用权限");
            }
        }, "android.permission.WRITE_EXTERNAL_STORAGE");

    }

    /**
     * 加载用户的地址信息
     */
    private void loadAddress() {
        // A saved city id of 0 means no address yet, so it is fetched from the server; otherwise
        // the saved id and name are posted, with an empty name by default.
        int cityId = PreferenceUtils.getIntPrefOrDefault(_mActivity, "address_id", 0);
        if (0 == cityId) {
            ApiClient.getInstance().createShowApi().getAddress().compose(RxSchedulers.io_main())
                    .subscribe(new NormalObserver(new ApiCallBack() {
                        @Override
                        public void onSuccess(Object data) {
                            saveAddress((CityBean) data);
                        }

                        public void saveAddress(CityBean cityBean) {
                            // The fetched city is posted on the activity-scoped bus only; nothing
                            // is written to preferences here.
                            me.yokeyword.eventbusactivityscope.EventBusActivityScope.getDefault(_mActivity)
                                    .post(new PairItem(cityBean.getCity_id(), cityBean.getCity()));
                        }

                        // A failed address request is ignored, so no PairItem is posted.
                        @Override
                        public void onFailure(String msg, int showType, boolean isJudgeAuthorization) {
                        }
                    }));
        } else {
            String cityName = PreferenceUtils.getStringPrefOrDefault(_mActivity, "address_name", "");
            me.yokeyword.eventbusactivityscope.EventBusActivityScope.getDefault(_mActivity).post(new PairItem(cityId, cityName));
        }
    }


    /**
     * Shows tabFragment, hides the current one and colors the publish label, which is highlighted
     * only when index is TAB_PUBLISH.
     */
    private void switchTab(SupportFragment tabFragment, int index) {
        //如果点击的是当前Tab则不切换界面
        if (mCurrentFragment == tabFragment) return;
        mTvPublishText.setTextColor(ResourceUtils.getColor(index == TAB_PUBLISH ? R.color.color_FF7919 : R.color.color_808080));
        showHideFragment(tabFragment, mCurrentFragment);
        mCurrentFragment = tabFragment;
    }

    public void startFragment(SupportFragment toFragment) {
        start(toFragment);
    }

    /**
     * Index of the tab last shown; it starts at shopping mall to match the fragment shown first.
     */
    private int mLastTabIndex = TAB_SHOPPING_MALL;

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each accepted tab sets mLastTabIndex after switchTab; a refused one leaves it unchanged.
        switch (checkedId) {
            case R.id.rb_shopingmall:
                if (UserManager.isLoggedIn()) {
                    // Refreshes the cached user fields whenever a logged-in user opens this tab.
                    mPresenter.loadUserInfo();
                }
                switchTab(mFragments[TAB_SHOPPING_MALL], TAB_SHOPPING_MALL);
                mLastTabIndex = TAB_SHOPPING_MALL;
                break;
            case R.id.rb_task:
                switchTab(mFragments[TAB_TASK], TAB_TASK);
                mLastTabIndex = TAB_TASK;
                break;
            case R.id.rb_publish:
                if (UserManager.isLoggedIn()) {
                    // Cached result of an earlier room check; when it is false the tab is not
                    // switched yet, and the answer comes back through checkPublishPermission with
                    // tag 2.
                    if (mPublishVerified) {
                        mPresenter.loadUserInfo();
                        switchTab(mFragments[TAB_PUBLISH], TAB_PUBLISH);
                        mLastTabIndex = TAB_PUBLISH;
                    } else {
                        mPresenter.loadRoomList(2);
                    }
                } else {
                    // Not logged in: puts the radio back on the last shown tab, which re-enters
                    // this method and finds that fragment already shown, and then opens login.
                    if (mLastTabIndex == TAB_SHOPPING_MALL) {
                        mRbShopingmall.setChecked(true);
                    } else if (mLastTabIndex == TAB_TASK) {
                        mRbTask.setChecked(true);
                    } else if (mLastTabIndex == TAB_MINE) {
                        mRbMine.setChecked(true);
                    }
                    // Login opens on top of this fragment through start.
                    startFragment(LoginFragment.newInstance());
                }
                break;
            case R.id.rb_message:
                if (UserManager.isLoggedIn()) {
                    switchTab(mFragments[TAB_MESSAGE], TAB_MESSAGE);
                    mLastTabIndex = TAB_MESSAGE;
                } else {
                    // Same revert-then-login path as for publish.
                    if (mLastTabIndex == TAB_SHOPPING_MALL) {
                        mRbShopingmall.setChecked(true);
                    } else if (mLastTabIndex == TAB_TASK) {
                        mRbTask.setChecked(true);
                    } else if (mLastTabIndex == TAB_MINE) {
                        mRbMine.setChecked(true);
                    }
                    startFragment(LoginFragment.newInstance());
                }
                break;
            case R.id.rb_mine:
                if (UserManager.isLoggedIn()) {
                    mPresenter.loadUserInfo();
                }
                switchTab(mFragments[TAB_MINE], TAB_MINE);
                mLastTabIndex = TAB_MINE;
                break;
        }
    }


    @Override
    public void showUpgradeDialog(boolean isImportant, String versionName, List<String> updateResult, String downUrl) {
        // Text and button actions are fixed on the first call; later calls show that same dialog
        // again with the first version, notes and download address.
        if (null == mUpgradeDialog) {
            StringBuilder tips = new StringBuilder();
            // Joins the notes with a blank line between them, so ["a", "b"] gives a, two line
            // breaks, then b; an empty list gives empty text.
            for (int i = 0; i < updateResult.size(); i++) {
                tips.append(updateResult.get(i));
                if (i != updateResult.size() - 1) {
                    tips.append("\n\n");
                }
            }

            mUpgradeDialog = UpgradeDialog.builder(_mActivity)
                    .cancelOutside(isImportant)
                    .cancelable(!isImportant)
                    .fitContentHeight()
                    .title("v" + versionName)
                    .content(tips.toString())
                    .forceUpdate(isImportant)
                    .onCancel(v -> {
                        mUpgradeConfirmed = false;
                        mUpgradeDialog.dismiss();
                    })
                    .onConfirm(v -> {
                        // Set before dismiss, because dismiss fires the listener below, which
                        // reads this flag.
                        mUpgradeConfirmed = true;
                        mUpgradeDialog.dismiss();
                        //打开下载地址
                        Uri uri = Uri.parse(downUrl);
                        startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    });
        }

        // Replaced on every call, so it uses the latest isImportant; with a forced update, closing
        // the dialog without confirming finishes the activity.
        mUpgradeDialog.setOnDismissListener(dialog -> {
            //强制更新时，弹窗消失会检查是否是点击下载而取消的弹窗
            if (isImportant && !mUpgradeConfirmed) _mActivity.finish();
        });

        mUpgradeDialog.show();
    }

    @Override
    public void checkPublishPermission(boolean isPublish, int showTag) {
        // Cached for later publish taps; it is also false after a failed room request.
        mPublishVerified = isPublish;
        if (1 == showTag) {
            // Tag 1 comes from initData; the check goes through onCheckedChanged, where publish
            // passes because mPublishVerified was just set.
            mRgTab.check(isPublish ? R.id.rb_publish : R.id.rb_shopingmall);
        } else {
            if (isPublish) {
                switchTab(mFragments[TAB_PUBLISH], TAB_PUBLISH);
                mLastTabIndex = TAB_PUBLISH;
            } else {
                // No room yet: once the storage and location permissions are granted, the radio
                // goes back to the last shown tab and the add-room page opens with a null room.
                PermissionUtils.requestPermissions(_mActivity, new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        if (mLastTabIndex == TAB_SHOPPING_MALL) {
                            mRbShopingmall.setChecked(true);
                        } else if (mLastTabIndex == TAB_TASK) {
                            mRbTask.setChecked(true);
                        } else if (mLastTabIndex == TAB_MESSAGE) {
                            mRbMessage.setChecked(true);
                        } else if (mLastTabIndex == TAB_MINE) {
                            mRbMine.setChecked(true);
                        }
                        startFragment(AddRoomFragment.newInstance((RoomInfoBean) null));
                    }

                    @Override
                    public void onDenied() {
                        // Reuses jumpTab to put the selection back on the last shown tab.
                        jumpTab(new TabSwitchEvent(mLastTabIndex));
                        showTips("权限被拒绝,请设置应用权限");
                    }
                }, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.ACCESS_COARSE_LOCATION",
                        "android.permission.ACCESS_FINE_LOCATION");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the two registrations in initView.
        EventBus.getDefault().unregister(this);
        me.yokeyword.eventbusactivityscope.EventBusActivityScope.getDefault(_mActivity).unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    protected boolean isSwipeBack() {
        return false;
    }

    @Override
    protected boolean isNeedBack() {
        return true;
    }
}

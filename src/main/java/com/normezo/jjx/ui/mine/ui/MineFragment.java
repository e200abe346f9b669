/*
 * Builds the profile tab and keeps it in step with the login state. Each time the tab becomes
 * visible, it reads the avatar, nickname and VIP status from UserManager, fills the header and
 * tints the status bar. When the tab is hidden, it restores a white status bar. Every click on the
 * header or a menu entry goes to onViewClicked. That method asks the parent MainFragment to start
 * the chosen fragment, and sends logged-out users to LoginFragment for every entry except
 * settings.
 */
package com.normezo.jjx.ui.mine.ui;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.normezo.jjx.R;
import com.normezo.jjx.user.UserManager;
import com.normezo.jjx.util.GlideUtils;
import com.normezo.jjx.util.ResourceUtils;
import com.normezo.jjx.base.BaseFragment;
import com.normezo.jjx.ui.MainFragment;
import com.normezo.jjx.ui.login.LoginFragment;
import com.jaeger.library.StatusBarUtil;

public class MineFragment extends BaseFragment {
    @BindView(R.id.iv_header)
    ImageView mIvHeader;
    @BindView(R.id.iv_head_portrait)
    ImageView mIvHeadPortrait;
    @BindView(R.id.tv_nick)
    TextView mTvNick;
    @BindView(R.id.iv_vip)
    ImageView mIvVip;
    @BindView(R.id.iv_wallet)
    TextView mIvWallet;
    @BindView(R.id.tv_order)
    TextView mTvOrder;
    @BindView(R.id.tv_account_book)
    TextView mTvAccountBook;
    @BindView(R.id.ll_white)
    LinearLayout mLlWhite;
    @BindView(R.id.ll_myhouse)
    LinearLayout mLlMyhouse;
    @BindView(R.id.ll_myvip)
    LinearLayout mLlMyVip;
    @BindView(R.id.ll_mytask)
    LinearLayout mLlMytask;
    @BindView(R.id.ll_myrole)
    LinearLayout mLlMyrole;
    @BindView(R.id.ll_cls)
    LinearLayout mLlCls;
    @BindView(R.id.ll_setting)
    LinearLayout mLlSetting;



    /**
     * Plain factory; the fragment takes no arguments.
     */
    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    protected boolean isSwipeBack() {
        return false;
    }

    @Override
    protected void initView() {
        // mRlTitle and mViewTitle are not declared here and come from BaseFragment; this screen
        // hides them.
        mRlTitle.setVisibility(View.GONE);
        mViewTitle.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (UserManager.isLoggedIn()) {
            GlideUtils.displayUrlCircle(UserManager.getUserFace(),mIvHeadPortrait);
            mTvNick.setText(UserManager.getUserNick());
            int vip = UserManager.getVipStatus();
            // Only a VIP status of exactly 1 shows the gold badge; any other value, such as 0 or
            // 2, shows the gray one.
            mIvVip.setImageResource(vip == 1 ? R.drawable.vip_gold : R.drawable.vip_gray);
        } else {
            // A logged-out user gets the bundled default avatar, decoded to a Bitmap, plus a
            // prompt text in place of the nickname and the gray badge.
            GlideUtils.displayBitmapCircle(BitmapFactory.decodeResource(ResourceUtils.getResources(), R.drawable.default_head_portrait), mIvHeadPortrait);
            mTvNick.setText("请登录");
            mIvVip.setImageResource(R.drawable.vip_gray);
        }
        // The colored, dark-mode status bar is only undone in onSupportInvisible, so the two
        // methods must stay paired.
        StatusBarUtil.setColor(_mActivity,ResourceUtils.getColor(R.color.color_FFB632));
        StatusBarUtil.setDarkMode(_mActivity);
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // Resets the bar to white with light mode so that the screen shown next does not inherit
        // this tab's color.
        StatusBarUtil.setColor(_mActivity,ResourceUtils.getColor(R.color.white));
        StatusBarUtil.setLightMode(_mActivity);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    /**
     * Each id listed here must also get a listener in MineFragment_ViewBinding, or clicks on it
     * never reach this method.
     */
    @OnClick({R.id.iv_head_portrait, R.id.tv_nick, R.id.iv_wallet, R.id.tv_order,
            R.id.tv_account_book, R.id.ll_myvip, R.id.ll_myhouse, R.id.ll_mytask,
            R.id.ll_myrole, R.id.ll_cls, R.id.ll_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The avatar and nickname share one case. A logged-out user goes to login; for a
            // logged-in user the click does nothing.
            case R.id.iv_head_portrait:
            case R.id.tv_nick:
                if (!UserManager.isLoggedIn()) {
                    ((MainFragment) getParentFragment()).startFragment(LoginFragment.newInstance());
                }
                break;
            // Each entry from here through ll_cls follows one rule: a logged-out user is sent to
            // LoginFragment, a logged-in one to the entry's own fragment.
            case R.id.iv_wallet://钱包
                if (!UserManager.isLoggedIn()) {
                    ((MainFragment) getParentFragment()).startFragment(LoginFragment.newInstance());
                } else {
                    ((MainFragment) getParentFragment()).startFragment(WalletFragment.newInstance());
                }
                break;
            case R.id.tv_order://订单信息
                if (!UserManager.isLoggedIn()) {
                    ((MainFragment) getParentFragment()).startFragment(LoginFragment.newInstance());
                } else {
                    ((MainFragment) getParentFragment()).startFragment(MyOrderFragment.newInstance());
                }
                break;
            case R.id.tv_account_book://账单
                if (!UserManager.isLoggedIn()) {
                    ((MainFragment) getParentFragment()).startFragment(LoginFragment.newInstance());
                } else {
                    ((MainFragment) getParentFragment()).startFragment(MyBillFragment.newInstance());
                }
                break;
            case R.id.ll_myhouse://我的房间
                if (!UserManager.isLoggedIn()) {
                    ((MainFragment) getParentFragment()).startFragment(LoginFragment.newInstance());
                } else {
                    ((MainFragment) getParentFragment()).startFragment(MyRoomFragment.newInstance());
                }
                break;
            case R.id.ll_myvip://我的VIP
                if (!UserManager.isLoggedIn()) {
                    ((MainFragment) getParentFragment()).startFragment(LoginFragment.newInstance());
                } else {
                    ((MainFragment) getParentFragment()).startFragment(VIPFragment.newInstance());
                }
                break;
            case R.id.ll_mytask://我的任务
                if (!UserManager.isLoggedIn()) {
                    ((MainFragment) getParentFragment()).startFragment(LoginFragment.newInstance());
                } else {
                    ((MainFragment) getParentFragment()).startFragment(MyTaskFragment.newInstance());
                }
                break;
            case R.id.ll_myrole://我的角色
                if (!UserManager.isLoggedIn()) {
                    ((MainFragment) getParentFragment()).startFragment(LoginFragment.newInstance());
                } else {
                    ((MainFragment) getParentFragment()).startFragment(MyRoleFragment.newInstance());
                }
                break;
            case R.id.ll_cls://我的商城
                if (!UserManager.isLoggedIn()) {
                    ((MainFragment) getParentFragment()).startFragment(LoginFragment.newInstance());
                } else {
                    ((MainFragment) getParentFragment()).startFragment(MyStoreFragment.newInstance());
                }
                break;
            // Settings is the only entry that opens without a login check.
            case R.id.ll_setting://设置
                ((MainFragment) getParentFragment()).startFragment(SettingFragment.newInstance());
                break;
        }
    }
}

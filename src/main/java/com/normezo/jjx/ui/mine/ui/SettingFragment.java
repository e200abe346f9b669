/*
 * Personal settings screen whose rows depend on whether a user is logged in. initView shows the
 * login label, the masked mobile number and the cache size. onViewClicked routes each row, and
 * rows that need an account open the login screen for a result instead. onFragmentResult refreshes
 * the mobile and login label when login returns RESULT_CODE_LOGIN. Logout goes through a confirm
 * dialog to mPresenter.logout, and onLoggedOut then swaps to the login screen. Binding
 * SHARE_MEDIA.WEIXIN uses UMShareAPI to fetch profile data, which is passed to mPresenter.bindWx.
 */
package com.normezo.jjx.ui.mine.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.normezo.jjx.R;
import com.normezo.jjx.base.BaseFragment;
import com.normezo.jjx.user.UserManager;
import com.normezo.jjx.ui.login.LoginFragment;
import com.normezo.jjx.ui.mine.presenter.AccountPresenter;
import com.normezo.jjx.ui.mine.wallet.BankCardBindContract;
import com.normezo.jjx.util.FileUtils;
import com.normezo.jjx.widget.TipsDialog;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * 个人设置
 */
public class SettingFragment extends BaseFragment<AccountPresenter> implements BankCardBindContract.BankCardBindView {
    @BindView(R.id.ll_perdata)
    LinearLayout mLlPerdata;
    @BindView(R.id.ll_bind_mobile)
    LinearLayout mLlBindMobile;
    @BindView(R.id.tv_mobile)
    TextView mTvMobile;
    @BindView(R.id.ll_clear_cache)
    LinearLayout mLlClearCache;
    @BindView(R.id.tv_cache_size)
    TextView mTvCacheSize;
    @BindView(R.id.ll_grade)
    LinearLayout mLlGrade;
    @BindView(R.id.ll_about)
    LinearLayout mLlAbout;
    @BindView(R.id.tv_login_status)
    TextView mTvLoginStatus;
    @BindView(R.id.ll_bind_wx)
    LinearLayout mLlBindWx;
    /**
     * Built on the first logout tap and reused after that; its click listeners read this field to
     * dismiss it.
     */
    private TipsDialog logoutDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    protected void initView() {
        mTvTitle.setText("个人设置");
        mPresenter.setActivity(_mActivity);
        // The label and the mobile are set only here and in onFragmentResult, so they show the
        // state at those moments.
        if (UserManager.isLoggedIn()) {
            mTvLoginStatus.setText("退出登录");
            // Keeps characters 0–2 and 7–10 of the number, so 13812345678 shows as 138****5678.
            mTvMobile.setText(TextUtils.isEmpty(UserManager.getUserMobile()) ? ""
                                      : UserManager.getUserMobile().substring(0, 3) + "****" + UserManager.getUserMobile().substring(7, 11));
        } else {
            mTvLoginStatus.setText("登录");
        }
        // Recomputed after each clear in onViewClicked, so the label tracks the cache.
        mTvCacheSize.setText(FileUtils.getCacheSize(_mActivity));
    }

    @Override
    protected void initData() {

    }

    @OnClick(
            {R.id.ll_perdata, R.id.ll_bind_mobile, R.id.ll_bind_wx, R.id.ll_clear_cache, R.id.tv_login_status,
             R.id.ll_modify_pwd, R.id.ll_about, R.id.ll_grade})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // 个人信息
            case R.id.ll_perdata:
                if (!UserManager.isLoggedIn()) {
                    // Login is opened for a result. onFragmentResult refreshes this screen only
                    // when the returned resultCode is RESULT_CODE_LOGIN.
                    startForResult(LoginFragment.newInstance(), LoginFragment.RESULT_CODE_LOGIN);
                    return;
                }
                start(PersonalDataFragment.newInstance());
                break;
            // 绑定手机
            case R.id.ll_bind_mobile:
                // Same login gate as above; the early return skips the break, and nothing else
                // runs.
                if (!UserManager.isLoggedIn()) {
                    startForResult(LoginFragment.newInstance(), LoginFragment.RESULT_CODE_LOGIN);
                    return;
                }
                // Binding is offered only when no mobile is stored; otherwise a tip says one is
                // already bound.
                if (TextUtils.isEmpty(UserManager.getUserMobile())) {
                    start(BindMobileFragment.newInstance());
                } else {
                    showTips("已绑定手机");
                }
                break;
            // 绑定微信
            case R.id.ll_bind_wx:
                if (!UserManager.isLoggedIn()) {
                    startForResult(LoginFragment.newInstance(), LoginFragment.RESULT_CODE_LOGIN);
                    return;
                }
                bindWeixin();
                break;
            // 清除缓存
            case R.id.ll_clear_cache:
                // The size is read again after the clear so that the label shows the new size.
                FileUtils.clearCache(_mActivity);
                mTvCacheSize.setText(FileUtils.getCacheSize(_mActivity));
                break;
            // 登录控制
            case R.id.tv_login_status:
                if (UserManager.isLoggedIn()) {
                    // Created lazily so that the builder runs once; later taps show the same
                    // dialog.
                    if (logoutDialog == null) {
                        logoutDialog = TipsDialog.builder(_mActivity).cancelable(true).hideTitle().setContent("确定退出登录吗?").setLeftText("取消")
                                                           .setRightText("确定").setLeftClickListener(dialogView -> logoutDialog.dismiss()).setRightClickListener(
                                        dialogView -> {
                                            logoutDialog.dismiss();
                                            // Confirming only dismisses the dialog and calls the
                                            // presenter. The switch to the login screen happens in
                                            // onLoggedOut.
                                            mPresenter.logout();
                                        });
                    }
                    // Shown only when logged in; the else branch sends a logged-out user to login.
                    logoutDialog.show();

                } else {
                    startForResult(LoginFragment.newInstance(), LoginFragment.RESULT_CODE_LOGIN);
                }
                break;
            // 修改密码
            case R.id.ll_modify_pwd:
                if (!UserManager.isLoggedIn()) {
                    startForResult(LoginFragment.newInstance(), LoginFragment.RESULT_CODE_LOGIN);
                    return;
                }
                // Changing the password needs a bound mobile, so without one only a tip is shown.
                if (TextUtils.isEmpty(UserManager.getUserMobile())) {
                    showTips("请先绑定手机号");
                } else {
                    start(ModifyPwdFragment.newInstance());
                }
                break;
            // About needs no login check.
            case R.id.ll_about:
                start(AboutFragment.newInstance());
                break;
            // 给个好评
            case R.id.ll_grade:
                break;
        }
    }

    private void bindWeixin() {
        // SHARE_MEDIA.WEIXIN must be installed; otherwise only a tip is shown.
        boolean isInstallWx = UMShareAPI.get(_mActivity).isInstall(_mActivity, SHARE_MEDIA.WEIXIN);
        if (isInstallWx) {
            // An empty stored token starts the fetch; a non-empty one counts as already bound.
            if (TextUtils.isEmpty(UserManager.getWxToken())) {
                UMShareAPI.get(_mActivity).getPlatformInfo(
                        _mActivity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                            @Override
                            public void onStart(SHARE_MEDIA share_media) {
                                // Each of onComplete, onError and onCancel hides the progress
                                // shown here.
                                showProgress();
                            }

                            @Override
                            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                                hideProgress();
                                // Keys absent from the map give null, and those nulls are passed
                                // on to bindWx unchanged.
                                String openId = map.get("openid");
                                String nickName = map.get("name");
                                String headImg = map.get("iconurl");
                                // The three values go to the presenter in this order: openid,
                                // name, iconurl.
                                mPresenter.bindWx(openId, nickName, headImg);
                            }

                            @Override
                            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                                hideProgress();
                            }

                            @Override
                            public void onCancel(SHARE_MEDIA share_media, int i) {
                                hideProgress();
                            }
                        });
            } else {
                showTips("已绑定微信");
            }
        } else {
            showTips("请安装微信");
        }
    }


    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Other result codes leave the labels unchanged.
        if (resultCode == LoginFragment.RESULT_CODE_LOGIN) {
            mTvMobile.setText(
                    TextUtils.isEmpty(UserManager.getUserMobile()) ? ""
                            : UserManager.getUserMobile().substring(0, 3) + "****" + UserManager.getUserMobile().substring(7, 11));
            // isLoggedIn is read again, since a login screen can return this code without a user
            // being logged in.
            mTvLoginStatus.setText(UserManager.isLoggedIn() ? "退出登录" : "登录");
        }
    }

    /**
     * Takes no arguments; all state is read from UserManager when the view is built.
     */
    public static SettingFragment newInstance() {
        return new SettingFragment();
    }


    /**
     * Called after mPresenter.logout; startWithPop replaces this screen with login and removes it
     * from the back stack.
     */
    @Override
    public void onLoggedOut() {
        // 退出登录后返回登录界面
        startWithPop(LoginFragment.newInstance());
    }
}

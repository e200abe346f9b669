/*
 * Shows a login screen that logs in by mobile number plus verification code, by mobile number plus
 * password, or through a WEIXIN profile fetched with UMShareAPI, and lets a login start only once
 * the protocol checkbox is ticked. Clicks arrive in onViewClicked, which reads the inputs and
 * hands them to the presenter. The presenter calls back startYzmCountdown after a code is sent and
 * onLoginSuccess after a login succeeds. isPasswordLogin decides which form mode is shown and
 * submitted, and mYzmDisposable holds the running countdown so onDestroyView can stop it.
 */
package com.normezo.jjx.ui.login;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.normezo.jjx.R;
import com.normezo.jjx.base.BaseFragment;
import com.normezo.jjx.http.RxSchedulers;
import com.normezo.jjx.ui.common.ui.WebViewFragment;
import com.normezo.jjx.ui.message.event.MessageLoginEvent;
import com.normezo.jjx.ui.publish.state.PublishPlaceholder;
import com.normezo.jjx.util.ResourceUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

/**
 * 登录
 */
public class LoginFragment extends BaseFragment<LoginPresenterImpl> implements LoginContract.LoginView {
    /**
     * Passed to setFragmentResult on success; the back button pops without setting it.
     */
    public static final int RESULT_CODE_LOGIN = 6002;
    @BindView(R.id.iv_child_back)
    ImageView mIvChildBack;
    @BindView(R.id.et_mobile)
    EditText mEtMobile;
    @BindView(R.id.et_pwd)
    EditText mEtPwd;
    @BindView(R.id.et_yzm)
    EditText mEtYzm;
    @BindView(R.id.tv_get_yzm)
    TextView mTvGetYzm;
    @BindView(R.id.btn_mobile_login)
    Button mBtnMobileLogin;
    @BindView(R.id.tv_protocol)
    TextView mTvProtocol;
    @BindView(R.id.cb_protocol)
    CheckBox mCbProtocol;
    @BindView(R.id.iv_wx_login)
    ImageView mIvWxLogin;
    @BindView(R.id.ll_yzm)
    LinearLayout mLlYzm;
    @BindView(R.id.tv_switch_login)
    TextView mTvSwitchLogin;

    /**
     * false means the code form is active; flipped only by tv_switch_login and read on the login
     * button to choose loginByPassword or loginByMobile.
     */
    private boolean isPasswordLogin = false;
    /**
     * Subscription of the current countdown; null until the first code has been sent.
     */
    private Disposable mYzmDisposable;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        mRlTitle.setVisibility(View.GONE);
        mViewTitle.setVisibility(View.GONE);
        // The presenter builds its progress observers from this context, so it is set here before
        // any click can reach the presenter.
        mPresenter.setContext(_mActivity);
        SpannableStringBuilder ssb = new SpannableStringBuilder(ResourceUtils
                .getString(R.string.login_protocol_text));

        // Makes characters 7 up to, but not including, 21 of the protocol text tappable, opening
        // the protocol page in a WebViewFragment; these are fixed offsets into the string
        // resource, so changing that text means adjusting them.
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                start(WebViewFragment.newInstance("http://www.shop.example/userProtocol.c", "乐家帮服务协议"));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Not calling super skips ClickableSpan's default link styling, so the span is
                // drawn in the title colour without an underline.
                ds.setColor(ResourceUtils.getColor(R.color.appTitle));
            }
        }, 7, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the TextView would not route taps to the ClickableSpan.
        mTvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        mTvProtocol.setText(ssb);
        // Index 2 of getCompoundDrawables is the right-hand drawable; lifting the finger inside
        // its width, measured in from the right padding, clears the field. Example: width 600,
        // paddingRight 20 and a 40-wide icon give a threshold of 540, so a release at x 550 clears
        // and one at x 500 does not. Returning false every time lets the EditText still handle the
        // touch as usual.
        mEtMobile.setOnTouchListener((v, event) -> {
            // drawableRight
            Drawable drawable = mEtMobile.getCompoundDrawables()[2];
            if (drawable == null) {
                return false;
            }
            if (event.getAction() != MotionEvent.ACTION_UP) {
                return false;
            }
            if (event.getX() > mEtMobile.getWidth() - mEtMobile
                    .getPaddingRight() - drawable.getIntrinsicWidth()) {
                mEtMobile.setText("");
            }
            return false;
        });
    }

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    @Override
    public void onDestroyView() {
        // Stops the countdown so its ticks no longer update mTvGetYzm after the view is gone.
        if (mYzmDisposable != null) {
            mYzmDisposable.dispose();
        }
        super.onDestroyView();
    }

    @Override
    public void onLoginSuccess() {
        // Announces the login on the app-wide EventBus and, through the activity-scoped bus, as
        // LoginSuccessEvent and PublishPlaceholder; the result is set before pop so it goes back
        // with the pop.
        org.greenrobot.eventbus.EventBus.getDefault().post(new MessageLoginEvent());
        EventBusActivityScope.getDefault(_mActivity).post(new LoginSuccessEvent());
        EventBusActivityScope.getDefault(_mActivity).post(new PublishPlaceholder());
        setFragmentResult(RESULT_CODE_LOGIN, null);
        pop();

    }

    @Override
    public void startYzmCountdown() {
        // Emits 0, 1, 2 and so on once a second, starting at once; map turns tick n into 60 − n
        // and take(61) stops after tick 60. The label therefore runs from "60s" down to "0s", then
        // onComplete restores the default text and colour and re-enables the button. The button is
        // disabled on every tick, so it cannot be tapped for another code mid-countdown.
        mYzmDisposable = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .compose(RxSchedulers.<Long>io_main())
                .map(aLong -> {
                    mTvGetYzm.setEnabled(false);
                    return 60 - aLong.intValue();
                })
                .take(61L)
                .subscribe(integer -> {
                            mTvGetYzm.setTextColor(ResourceUtils.getColor(R.color.color_999999));
                            mTvGetYzm.setText(integer.toString() + "s后重试");
                        },
                        throwable -> {

                        },
                        () -> {
                            mTvGetYzm.setTextColor(ResourceUtils.getColor(R.color.color_4D4D4D));
                            mTvGetYzm.setText("获取验证码");
                            mTvGetYzm.setEnabled(true);
                        });
    }

    @OnClick({R.id.iv_child_back, R.id.tv_get_yzm, R.id.btn_mobile_login, R.id.iv_wx_login, R.id.tv_switch_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_child_back:
                pop();
                break;
            case R.id.tv_get_yzm:
                // The raw text is passed on unchanged; the presenter checks the phone format
                // before sending.
                String mobile = mEtMobile.getText().toString();
                mPresenter.sendVerifyCode(mobile);
                break;
            case R.id.btn_mobile_login:
                // Both login modes stay blocked until the protocol checkbox is ticked.
                if (mCbProtocol.isChecked()) {
                    if (isPasswordLogin) {
                        mPresenter.loginByPassword(mEtMobile.getText().toString(), mEtPwd.getText().toString());
                    } else {
                        mPresenter.loginByMobile(mEtMobile.getText().toString(), mEtYzm.getText().toString());
                    }
                } else {
                    showTips("请先阅读并同意乐家帮服务协议含隐私政策");
                }
                break;
            case R.id.iv_wx_login:
                if (mCbProtocol.isChecked()) {
                    // Checks that the WEIXIN client is installed before asking UMShareAPI for the
                    // profile; onStart and each of the three end callbacks pair showProgress with
                    // hideProgress.
                    if (UMShareAPI.get(_mActivity).isInstall(_mActivity, SHARE_MEDIA.WEIXIN)) {
                        UMShareAPI.get(_mActivity).getPlatformInfo(_mActivity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                            @Override
                            public void onStart(SHARE_MEDIA platform) {
                                showProgress();
                            }

                            @Override
                            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                                hideProgress();
                                // A key absent from the returned map yields null, which is passed
                                // to loginByWx unchanged.
                                String openId = data.get("openid");
                                String nickName = data.get("name");
                                String avaterUrl = data.get("iconurl");
                                mPresenter.loginByWx(openId, avaterUrl, nickName);
                            }

                            @Override
                            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                                hideProgress();
                            }

                            @Override
                            public void onCancel(SHARE_MEDIA platform, int action) {
                                hideProgress();
                            }
                        });
                    } else {
                        showTips("请安装微信");
                    }
                } else {
                    showTips("请先阅读并同意乐家帮服务协议含隐私政策");
                }
                break;
            case R.id.tv_switch_login:
                // Flips the mode and swaps the visible input, so after a toggle only one of the
                // code row and the password field is shown.
                isPasswordLogin = !isPasswordLogin;
                if (isPasswordLogin) {
                    mTvSwitchLogin.setText("手机验证码登录");
                    mLlYzm.setVisibility(View.GONE);
                    mEtPwd.setVisibility(View.VISIBLE);
                } else {
                    mTvSwitchLogin.setText("账号密码登录");
                    mLlYzm.setVisibility(View.VISIBLE);
                    mEtPwd.setVisibility(View.GONE);
                }
                break;
        }
    }
}

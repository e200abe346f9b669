/*
 * A form takes a mobile number and a verification code. It asks the presenter to send the code,
 * then passes both values to the presenter's bindMobile. The presenter answers through showTips,
 * onCodeSent and onMobileBound. onCodeSent starts a countdown, one tick per second, that keeps the
 * code button disabled. onMobileBound swaps this screen for BindMobileSuccFragment. The countdown
 * subscription is kept in mCountDown so that onDestroyView can dispose it before the views are
 * gone.
 */
package com.normezo.jjx.ui.mine.ui;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.normezo.jjx.R;
import com.normezo.jjx.base.BaseFragment;
import com.normezo.jjx.http.RxSchedulers;
import com.normezo.jjx.ui.mine.presenter.PhoneBindPresenter;
import com.normezo.jjx.ui.mine.wallet.ResetPasswordContract;
import com.normezo.jjx.util.ResourceUtils;

import java.util.concurrent.TimeUnit;

/**
 * 绑定手机
 */
public class BindMobileFragment extends BaseFragment<PhoneBindPresenter> implements ResetPasswordContract.ResetPasswordView {

    @BindView(R.id.et_mobile)
    EditText mEtMobile;
    @BindView(R.id.et_yzm)
    EditText mEtYzm;
    @BindView(R.id.tv_get_yzm)
    TextView mTvGetYzm;
    @BindView(R.id.btn_nextstep)
    Button mBtnNextstep;

    /**
     * Subscription of the resend countdown. It is null until the first code is sent, and each
     * later send replaces it.
     */
    private Disposable mCountDown;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bind_mobile;
    }

    @Override
    protected void initView() {
        mTvTitle.setText("\u7ed1\u5b9a\u624b\u673a");

        // 手机号,验证码均不为空时,才可点击下一步
        mPresenter.setContext(_mActivity);
        // combineLatest emits only after both fields have emitted. RxTextView.textChanges emits
        // the current text as soon as it is subscribed, so the button's enabled state is set at
        // once and then follows every edit.
        Observable.combineLatest(RxTextView.textChanges(mEtMobile), RxTextView.textChanges(mEtYzm),
                (pw, confirm) ->
                        (!TextUtils.isEmpty(pw)) && (!TextUtils.isEmpty(confirm))).subscribe(aBoolean -> mBtnNextstep.setEnabled(aBoolean));

        // 对手机号编辑框,设置可清除文本
        mEtMobile.setOnTouchListener((v, event) -> {
            // Index 2 of getCompoundDrawables is the right-hand drawable; the order is left, top,
            // right, bottom.
            Drawable drawable = mEtMobile.getCompoundDrawables()[2];
            //如果右边没有图片，不再处理
            if (drawable == null) {
                return false;
            }
            //如果不是抬起事件，不再处理
            if (event.getAction() != MotionEvent.ACTION_UP) {
                return false;
            }
            // A release counts as a tap on the clear icon when its x falls within the icon's
            // intrinsic width of the inner right edge. Example: width 600, right padding 20 and
            // icon 40 give a threshold of 540.
            if (event.getX() > mEtMobile.getWidth()
                    - mEtMobile.getPaddingRight()
                    - drawable.getIntrinsicWidth()) {
                mEtMobile.setText("");
            }
            // Returning false lets the EditText still handle the touch itself, so focus and cursor
            // placement keep working.
            return false;
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onDestroyView() {
        // Disposing stops the interval, so no later tick touches mTvGetYzm after the view has been
        // destroyed.
        if (mCountDown != null) {
            mCountDown.dispose();
        }
        super.onDestroyView();
    }

    public static BindMobileFragment newInstance() {
        return new BindMobileFragment();
    }

    @OnClick({R.id.tv_get_yzm, R.id.btn_nextstep})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_yzm:       // 获取验证码
                String mobileStr = mEtMobile.getText().toString();
                // The text is not checked here; the raw input, even when empty, goes to the
                // presenter.
                mPresenter.sendVerifyCode(mobileStr);
                break;
            case R.id.btn_nextstep:     // 下一步
                mPresenter.bindMobile(mEtMobile.getText().toString(), mEtYzm.getText().toString());
                break;
        }
    }

    @Override
    public void showTips(String tips) {
        Toast.makeText(_mActivity, tips, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onMobileBound() {
        // startWithPop opens the success screen and removes this one, so pressing back does not
        // return to the form.
        startWithPop(BindMobileSuccFragment.newInstance());
    }

    @Override
    public void onCodeSent() {
        // 设置在一个指定的时间段之后发射一个里面包含0递增的数字
        mCountDown = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .compose(RxSchedulers.io_main())
                .map(aLong -> {
                    // Runs on every tick, which keeps the button disabled for the whole countdown.
                    mTvGetYzm.setEnabled(false);
                    return 60 - aLong.intValue();
                }).take(61L)
                .subscribe(integer -> {
                    mTvGetYzm.setTextColor(ResourceUtils.getColor(R.color.color_808080));
                    mTvGetYzm.setText(integer.toString() + "s\u540e\u91cd\u8bd5");
                }, throwable -> {
                    // 如果，Observable 因为某种原因而终止，它就会调用OnError方法，并将throwable作为该方法的参数传递出去。
                }, () -> {
                    // On completion the button gets its original color and text back and is
                    // enabled again, so a new code can be requested.
                    mTvGetYzm.setTextColor(ResourceUtils.getColor(R.color.color_FF7719));
                    mTvGetYzm.setText("\u83b7\u53d6\u9a8c\u8bc1\u7801");
                    mTvGetYzm.setEnabled(true);
                });
    }
}

/*
 * Changes the password through a code sent to the user's mobile. The screen shows the stored
 * mobile number. It asks PasswordPresenter to send a code, then to change the password using the
 * mobile number, the code and the new password. The presenter replies through showTips, onCodeSent
 * and onPwdModified. The submit button stays disabled until both input fields hold text. After a
 * code is sent, a 60-second countdown locks the get-code text, and onDestroyView stops it.
 */
package com.normezo.jjx.ui.mine.ui;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.normezo.jjx.R;
import com.normezo.jjx.user.UserManager;
import com.normezo.jjx.util.ResourceUtils;
import com.normezo.jjx.base.BaseFragment;
import com.normezo.jjx.http.RxSchedulers;
import com.normezo.jjx.ui.mine.presenter.PasswordPresenter;
import com.normezo.jjx.ui.mine.wallet.PhoneBindContract;

import java.util.concurrent.TimeUnit;

public class ModifyPwdFragment extends BaseFragment<PasswordPresenter> implements PhoneBindContract.PhoneBindView {
    @BindView(R.id.tv_mobile)
    TextView mTvMobile;
    @BindView(R.id.et_yzm)
    EditText mEtYzm;
    @BindView(R.id.tv_get_yzm)
    TextView mTvGetYzm;
    @BindView(R.id.et_pwd)
    EditText mEtPwd;
    @BindView(R.id.btn_nextstep)
    Button mBtnNextstep;

    /**
     * Null until the first onCodeSent; replaced by each later countdown.
     */
    private Disposable mCountDown;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_modify_pwd;
    }

    @Override
    protected void initView() {
        mTvTitle.setText("修改密码");

        // The presenter is given the hosting activity before any click can reach it.
        mPresenter.setContext(_mActivity);

        // textChanges emits the current text on subscribe, so the button state is set at once. For
        // example, password "a" with an empty code gives false, which keeps the button disabled.
        Observable.combineLatest(
                RxTextView.textChanges(mEtPwd),
                RxTextView.textChanges(mEtYzm),
                (s, s2) -> !TextUtils.isEmpty(s) && !TextUtils.isEmpty(s2)
        ).subscribe(aBoolean -> mBtnNextstep.setEnabled(aBoolean));
    }

    @Override
    protected void initData() {
        // The mobile text set here is read back on both clicks, so both requests use this
        // UserManager value.
        mTvMobile.setText(UserManager.getUserMobile());
    }

    @Override
    public void onDestroyView() {
        // The null check is needed because the countdown exists only once a code has been sent.
        // Disposing stops ticks from touching views after they are gone.
        if (mCountDown != null) {
            mCountDown.dispose();
        }
        super.onDestroyView();
    }

    public static ModifyPwdFragment newInstance() {
        return new ModifyPwdFragment();
    }

    @OnClick({R.id.tv_get_yzm, R.id.btn_nextstep})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_yzm:
                String mobile = mTvMobile.getText().toString();
                mPresenter.sendVerifyCode(mobile);
                break;
            case R.id.btn_nextstep:
                mPresenter.modifyPwd(mTvMobile.getText().toString(), mEtYzm.getText().toString(), mEtPwd.getText()
                        .toString());
                break;
        }
    }

    @Override
    public void showTips(String tips) {
        Toast.makeText(_mActivity, tips, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPwdModified() {
        // pop() removes this fragment once the presenter reports success.
        pop();
    }

    /**
     * interval emits 0 at once, then 1, 2 and so on, one per second. map turns tick n into 60 − n,
     * and take(61) keeps ticks 0 to 60, so the text counts down from 60s to 0s. Completion then
     * restores the button.
     */
    @Override
    public void onCodeSent() {
        //验证码倒计时,结束前不可再次获取
        mCountDown = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .compose(RxSchedulers.io_main())
                .map(aLong -> {
                    // The view is disabled again on every tick, so it cannot be tapped for a new
                    // code until the countdown completes.
                    mTvGetYzm.setEnabled(false);
                    return 60 - aLong.intValue();
                })
                .take(61L)
                .subscribe(integer -> {
                    mTvGetYzm.setTextColor(ResourceUtils.getColor(R.color.color_808080));
                    mTvGetYzm.setText(integer.toString() + "s后重试");
                }, throwable -> {
                }, () -> {
                    // Runs only on completion, after the tick that shows 0s, and makes the view
                    // tappable again.
                    mTvGetYzm.setTextColor(ResourceUtils.getColor(R.color.color_FF7719));
                    mTvGetYzm.setText("获取验证码");
                    mTvGetYzm.setEnabled(true);
                });
    }
}

/*
 * Connects LoginFragment's view fields to the views found under a given root and routes clicks on
 * five of them to onViewClicked. The constructor looks up each view by id, casts it to the field's
 * type and assigns it into the fragment; the clickable ones are also kept here so unbind can later
 * detach their listeners. unbind reverses all of it and works once per binding, because a second
 * call finds target null and throws.
 */
package com.normezo.jjx.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normezo.jjx.R;

public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null value is how a repeated unbind is detected.
   */
  private LoginFragment target;

  /**
   * References to the five clickable views, kept so unbind can clear their listeners independently
   * of the fragment's fields.
   */
  private View ivChildBackView;
  private View tvGetYzmView;
  private View btnMobileLoginView;
  private View ivWxLoginView;
  private View tvSwitchLoginView;

  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception raised when the id is not found under source,
    // so a missing view fails here at bind time rather than later as a null field.
    view = Utils.findRequiredView(source, R.id.iv_child_back, "field 'mIvChildBack' and method 'onViewClicked'");
    target.mIvChildBack = Utils.castView(view, R.id.iv_child_back, "field 'mIvChildBack'", ImageView.class);
    ivChildBackView = view;
    // DebouncingOnClickListener drops taps that arrive before the previous one has been handled,
    // so a quick double tap yields one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are looked up and cast in one step.
    target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mEtMobile'", EditText.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", EditText.class);
    target.mEtYzm = Utils.findRequiredViewAsType(source, R.id.et_yzm, "field 'mEtYzm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_yzm, "field 'mTvGetYzm' and method 'onViewClicked'");
    target.mTvGetYzm = Utils.castView(view, R.id.tv_get_yzm, "field 'mTvGetYzm'", TextView.class);
    tvGetYzmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_mobile_login, "field 'mBtnMobileLogin' and method 'onViewClicked'");
    target.mBtnMobileLogin = Utils.castView(view, R.id.btn_mobile_login, "field 'mBtnMobileLogin'", Button.class);
    btnMobileLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvProtocol = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'mTvProtocol'", TextView.class);
    target.mCbProtocol = Utils.findRequiredViewAsType(source, R.id.cb_protocol, "field 'mCbProtocol'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.iv_wx_login, "field 'mIvWxLogin' and method 'onViewClicked'");
    target.mIvWxLogin = Utils.castView(view, R.id.iv_wx_login, "field 'mIvWxLogin'", ImageView.class);
    ivWxLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlYzm = Utils.findRequiredViewAsType(source, R.id.ll_yzm, "field 'mLlYzm'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_switch_login, "field 'mTvSwitchLogin' and method 'onViewClicked'");
    target.mTvSwitchLogin = Utils.castView(view, R.id.tv_switch_login, "field 'mTvSwitchLogin'", TextView.class);
    tvSwitchLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields releases its references to the old view tree.
    target.mIvChildBack = null;
    target.mEtMobile = null;
    target.mEtPwd = null;
    target.mEtYzm = null;
    target.mTvGetYzm = null;
    target.mBtnMobileLogin = null;
    target.mTvProtocol = null;
    target.mCbProtocol = null;
    target.mIvWxLogin = null;
    target.mLlYzm = null;
    target.mTvSwitchLogin = null;

    // Each listener captures target, so removing it releases that reference before the kept view
    // itself is dropped.
    ivChildBackView.setOnClickListener(null);
    ivChildBackView = null;
    tvGetYzmView.setOnClickListener(null);
    tvGetYzmView = null;
    btnMobileLoginView.setOnClickListener(null);
    btnMobileLoginView = null;
    ivWxLoginView.setOnClickListener(null);
    ivWxLoginView = null;
    tvSwitchLoginView.setOnClickListener(null);
    tvSwitchLoginView = null;
  }
}

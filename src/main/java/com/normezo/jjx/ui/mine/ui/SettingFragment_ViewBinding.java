/*
 * Connects the settings screen's layout to SettingFragment through ButterKnife. The constructor
 * looks up each view by id in the source hierarchy and stores it in the fragment's field. For
 * eight clickable views it installs a debounced listener that forwards to target.onViewClicked(v),
 * which must tell the views apart by the View it receives. Each clicked view is also kept in a
 * field here so unbind() can detach its listener. unbind() clears the fragment's nine view fields
 * and the eight listeners, and a second call throws IllegalStateException.
 */
package com.normezo.jjx.ui.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normezo.jjx.R;

public class SettingFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); null afterwards marks the binding as cleared.
   */
  private SettingFragment target;

  /**
   * This and the View fields below hold clicked views only so unbind() can remove their listeners;
   * the fragment keeps its own typed reference where it has one.
   */
  private View perdataView;

  private View bindMobileView;

  private View bindWxView;

  private View clearCacheView;

  private View gradeView;

  private View aboutView;

  private View loginStatusView;

  private View modifyPwdView;

  @UiThread
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the description string goes
    // into that error message; castView then throws if the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_perdata, "field 'mLlPerdata' and method 'onViewClicked'");
    target.mLlPerdata = Utils.castView(view, R.id.ll_perdata, "field 'mLlPerdata'", LinearLayout.class);
    perdataView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click on any debounced
    // view is still pending, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bind_mobile, "field 'mLlBindMobile' and method 'onViewClicked'");
    target.mLlBindMobile = Utils.castView(view, R.id.ll_bind_mobile, "field 'mLlBindMobile'", LinearLayout.class);
    bindMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bind_wx, "field 'mLlBindWx' and method 'onViewClicked'");
    target.mLlBindWx = Utils.castView(view, R.id.ll_bind_wx, "field 'mLlBindWx'", LinearLayout.class);
    bindWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The cache-size text has no click handler, so it is found and cast in one call and gets no
    // field in this class.
    target.mTvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'mTvCacheSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_clear_cache, "field 'mLlClearCache' and method 'onViewClicked'");
    target.mLlClearCache = Utils.castView(view, R.id.ll_clear_cache, "field 'mLlClearCache'", LinearLayout.class);
    clearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_grade, "field 'mLlGrade' and method 'onViewClicked'");
    target.mLlGrade = Utils.castView(view, R.id.ll_grade, "field 'mLlGrade'", LinearLayout.class);
    gradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about, "field 'mLlAbout' and method 'onViewClicked'");
    target.mLlAbout = Utils.castView(view, R.id.ll_about, "field 'mLlAbout'", LinearLayout.class);
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_status, "field 'mTvLoginStatus' and method 'onViewClicked'");
    target.mTvLoginStatus = Utils.castView(view, R.id.tv_login_status, "field 'mTvLoginStatus'", TextView.class);
    loginStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mTvMobile'", TextView.class);
    // ll_modify_pwd is bound only for clicks: the fragment has no field for it, so unbind() only
    // removes its listener.
    view = Utils.findRequiredView(source, R.id.ll_modify_pwd, "method 'onViewClicked'");
    modifyPwdView = view;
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
    SettingFragment target = this.target;
    // Copying target to a local and nulling the field first makes a second unbind() fail at once
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlPerdata = null;
    target.mLlBindMobile = null;
    target.mLlBindWx = null;
    target.mTvCacheSize = null;
    target.mLlClearCache = null;
    target.mLlGrade = null;
    target.mLlAbout = null;
    target.mTvLoginStatus = null;
    target.mTvMobile = null;

    // The anonymous listeners capture the fragment, so removing them stops the views from keeping
    // it reachable.
    perdataView.setOnClickListener(null);
    perdataView = null;
    bindMobileView.setOnClickListener(null);
    bindMobileView = null;
    bindWxView.setOnClickListener(null);
    bindWxView = null;
    clearCacheView.setOnClickListener(null);
    clearCacheView = null;
    gradeView.setOnClickListener(null);
    gradeView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    loginStatusView.setOnClickListener(null);
    loginStatusView = null;
    modifyPwdView.setOnClickListener(null);
    modifyPwdView = null;
  }
}

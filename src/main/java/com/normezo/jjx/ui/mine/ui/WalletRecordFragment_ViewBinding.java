/*
 * Binds WalletRecordFragment's views to its layout. The constructor looks up four required views
 * and casts each one to its field type. It also wires the back and select views to onViewClicked
 * through debouncing listeners. It keeps those two views so that unbind can detach their
 * listeners. unbind can run only once: it clears the target and every bound field, and a second
 * call throws.
 */
package com.normezo.jjx.ui.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normezo.jjx.R;

public class WalletRecordFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as cleared.
   */
  private WalletRecordFragment target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View ivChildBackView;

  private View tvSelectView;

  @UiThread
  public WalletRecordFragment_ViewBinding(final WalletRecordFragment target, View source) {
    this.target = target;

    target.mTlContent = Utils.findRequiredViewAsType(source, R.id.tl_content, "field 'mTlContent'", TabLayout.class);
    target.mVpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mVpContent'", ViewPager.class);
    View view;
    // The description string names the field and method in the error thrown when the layout lacks
    // this id.
    view = Utils.findRequiredView(source, R.id.iv_child_back, "field 'mIvChildBack' and method 'onViewClicked'");
    target.mIvChildBack = Utils.castView(view, R.id.iv_child_back, "field 'mIvChildBack'", ImageView.class);
    ivChildBackView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before forwarding to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select, "field 'mTvSelect' and method 'onViewClicked'");
    target.mTvSelect = Utils.castView(view, R.id.tv_select, "field 'mTvSelect'", TextView.class);
    tvSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletRecordFragment target = this.target;
    // Guards against a double unbind: the second call finds target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTlContent = null;
    target.mVpContent = null;
    target.mIvChildBack = null;
    target.mTvSelect = null;

    // Detaching the listeners keeps the views from holding the fragment after unbinding.
    ivChildBackView.setOnClickListener(null);
    ivChildBackView = null;
    tvSelectView.setOnClickListener(null);
    tvSelectView = null;
  }
}

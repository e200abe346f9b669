/*
 * Binds VIPFragment's eleven view fields from the source view by id. It attaches debounced click
 * listeners to the back, voucher and renew views, each forwarding to target.onViewClicked(v),
 * which switches on the view id. The three clickable views are also kept here so unbind() can
 * remove their listeners. unbind() nulls every field and listener and throws IllegalStateException
 * on a second call.
 */
package com.normezo.jjx.ui.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normezo.jjx.R;

public class VIPFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind(); null afterwards marks the binding as cleared.
   */
  private VIPFragment target;

  private View childBackView;

  private View renewView;

  private View voucherView;

  @UiThread
  public VIPFragment_ViewBinding(final VIPFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if iv_child_back is missing and castView throws if it is not an
    // ImageView; the same view serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.iv_child_back, "field 'mIvChildBack' and method 'onViewClicked'");
    target.mIvChildBack = Utils.castView(view, R.id.iv_child_back, "field 'mIvChildBack'", ImageView.class);
    childBackView = view;
    // The listener captures the final target, so it keeps the fragment reachable until unbind()
    // removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_voucher, "field 'mTvVoucher' and method 'onViewClicked'");
    target.mTvVoucher = Utils.castView(view, R.id.tv_voucher, "field 'mTvVoucher'", TextView.class);
    voucherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handling are found and cast in one call and need no field in this class.
    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
    target.mTvDesc3 = Utils.findRequiredViewAsType(source, R.id.tv_desc3, "field 'mTvDesc3'", TextView.class);
    target.mTvDesc5 = Utils.findRequiredViewAsType(source, R.id.tv_desc5, "field 'mTvDesc5'", TextView.class);
    target.mTvDesc6 = Utils.findRequiredViewAsType(source, R.id.tv_desc6, "field 'mTvDesc6'", TextView.class);
    target.mTvDesc7 = Utils.findRequiredViewAsType(source, R.id.tv_desc7, "field 'mTvDesc7'", TextView.class);
    target.mClNoVip = Utils.findRequiredViewAsType(source, R.id.cl_no_vip, "field 'mClNoVip'", ConstraintLayout.class);
    target.mTvVipTime = Utils.findRequiredViewAsType(source, R.id.tv_vip_time, "field 'mTvVipTime'", TextView.class);
    target.mLlVip = Utils.findRequiredViewAsType(source, R.id.ll_vip, "field 'mLlVip'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_renew, "field 'mTvRenew' and method 'onViewClicked'");
    target.mTvRenew = Utils.castView(view, R.id.tv_renew, "field 'mTvRenew'", TextView.class);
    renewView = view;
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
    VIPFragment target = this.target;
    // Taking and clearing target first makes a second unbind() throw before anything is nulled
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvChildBack = null;
    target.mTvVoucher = null;
    target.mRvContent = null;
    target.mTvDesc3 = null;
    target.mTvDesc5 = null;
    target.mTvDesc6 = null;
    target.mTvDesc7 = null;
    target.mClNoVip = null;
    target.mTvVipTime = null;
    target.mLlVip = null;
    target.mTvRenew = null;

    // Removing the listeners drops the views' last hold on the fragment through the captured
    // target.
    childBackView.setOnClickListener(null);
    childBackView = null;
    voucherView.setOnClickListener(null);
    voucherView = null;
    renewView.setOnClickListener(null);
    renewView = null;
  }
}

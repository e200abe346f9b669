/*
 * Binds SubmitAllOrderFragment's annotated view fields to the inflated layout and routes clicks on
 * the address row and the submit button to onViewClicked; unbind undoes both the fields and the
 * listeners.
 */
package com.normezo.jjx.ui.publish.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normezo.jjx.R;

public class SubmitAllOrderFragment_ViewBinding implements Unbinder {
  private SubmitAllOrderFragment target;

  /**
   * Click views are kept so unbind can detach their listeners.
   */
  private View clAddressView;

  private View submitOrderView;

  @UiThread
  public SubmitAllOrderFragment_ViewBinding(final SubmitAllOrderFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the ID is missing from the layout or the
    // view has a different type.
    target.mIvTopLine = Utils.findRequiredViewAsType(source, R.id.iv_top_line, "field 'mIvTopLine'", ImageView.class);
    target.mIvLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'mIvLocation'", ImageView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mIvArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mIvArrow'", ImageView.class);
    target.mIvLine = Utils.findRequiredViewAsType(source, R.id.iv_line, "field 'mIvLine'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cl_address, "field 'mClAddress' and method 'onViewClicked'");
    target.mClAddress = Utils.castView(view, R.id.cl_address, "field 'mClAddress'", ConstraintLayout.class);
    clAddressView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
    target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit_order, "field 'mTvSubmitOrder' and method 'onViewClicked'");
    target.mTvSubmitOrder = Utils.castView(view, R.id.tv_submit_order, "field 'mTvSubmitOrder'", TextView.class);
    submitOrderView = view;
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
    SubmitAllOrderFragment target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the fragment holds no references to views after unbinding.
    target.mIvTopLine = null;
    target.mIvLocation = null;
    target.mTvAddress = null;
    target.mIvArrow = null;
    target.mIvLine = null;
    target.mClAddress = null;
    target.mRvContent = null;
    target.mTvTotalPrice = null;
    target.mTvSubmitOrder = null;

    clAddressView.setOnClickListener(null);
    clAddressView = null;
    submitOrderView.setOnClickListener(null);
    submitOrderView = null;
  }
}

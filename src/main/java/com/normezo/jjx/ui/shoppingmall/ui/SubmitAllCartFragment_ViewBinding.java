/*
 * Wires a SubmitAllCartFragment to its layout. The constructor looks up each view by id under
 * source, stores it in the fragment's fields, and routes clicks on the address block and the
 * submit button to the fragment's onViewClicked. unbind reverses all of this and may run only once
 * per binding.
 */
package com.normezo.jjx.ui.shoppingmall.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normezo.jjx.R;

public class SubmitAllCartFragment_ViewBinding implements Unbinder {
  private SubmitAllCartFragment target;

  private View clAddressView;

  private View submitOrderView;

  @UiThread
  public SubmitAllCartFragment_ViewBinding(final SubmitAllCartFragment target, View source) {
    // Kept so unbind can clear the fragment's fields later. Setting it to null in unbind marks the
    // binding as cleared.
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type. A layout
    // missing any of these ids therefore fails here, not later through a null field.
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_address, "field 'mClAddress' and method 'onViewClicked'");
    target.mClAddress = Utils.castView(view, R.id.cl_address, "field 'mClAddress'", ConstraintLayout.class);
    clAddressView = view;
    // The debouncing listener drops a click that arrives in the same frame as one it already
    // accepted.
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
    SubmitAllCartFragment target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAddress = null;
    target.mClAddress = null;
    target.mRvContent = null;
    target.mTvTotalPrice = null;
    target.mTvSubmitOrder = null;

    // Removing the listeners drops the anonymous classes' captured references to the fragment
    // along with the views.
    clAddressView.setOnClickListener(null);
    clAddressView = null;
    submitOrderView.setOnClickListener(null);
    submitOrderView = null;
  }
}

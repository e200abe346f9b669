/*
 * Binds SubmitOrderFragment's fields to views under source by id and sends clicks on the address
 * block and the submit-order text to onViewClicked, which tells them apart by view id. The binding
 * holds the fragment and both clickable views until unbind, which nulls them and detaches the
 * listeners; a second unbind throws.
 */
package com.normezo.jjx.ui.shoppingmall.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normezo.jjx.R;

public class SubmitOrderFragment_ViewBinding implements Unbinder {
  private SubmitOrderFragment target;

  private View clAddressView;

  private View submitOrderView;

  @UiThread
  public SubmitOrderFragment_ViewBinding(final SubmitOrderFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView and castView are split here so the raw view can also be kept in
    // clAddressView for unbind to detach its listener. Either call throws if the id is missing or
    // the type differs.
    view = Utils.findRequiredView(source, R.id.cl_address, "field 'mClAddress' and method 'onViewClicked'");
    target.mClAddress = Utils.castView(view, R.id.cl_address, "field 'mClAddress'", ConstraintLayout.class);
    clAddressView = view;
    // Clicks arriving in the same frame as an accepted click are ignored by the debouncing
    // listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each lookup below throws on a missing id or a wrong view type, so the fragment never starts
    // with one of these fields null.
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mIvGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'mIvGoods'", ImageView.class);
    target.mTvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'mTvGoodsName'", TextView.class);
    target.mTvClgg = Utils.findRequiredViewAsType(source, R.id.tv_clgg, "field 'mTvClgg'", TextView.class);
    target.mTvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'mTvGoodsPrice'", TextView.class);
    target.mTvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'mTvGoodsNum'", TextView.class);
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
    SubmitOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind hit the check above.
    this.target = null;

    target.mClAddress = null;
    target.mTvAddress = null;
    target.mIvGoods = null;
    target.mTvGoodsName = null;
    target.mTvClgg = null;
    target.mTvGoodsPrice = null;
    target.mTvGoodsNum = null;
    target.mTvTotalPrice = null;
    target.mTvSubmitOrder = null;

    // Detaching the listeners releases their captured reference to the fragment before the view
    // fields are dropped.
    clAddressView.setOnClickListener(null);
    clAddressView = null;
    submitOrderView.setOnClickListener(null);
    submitOrderView = null;
  }
}

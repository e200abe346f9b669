/*
 * Connects WalletFragment to its layout. It finds each required view by id, assigns the fields,
 * and sends clicks on the back icon, the detail text, and the withdraw, bank card and integral
 * rows to onViewClicked. unbind reverses this and may be called only once.
 */
package com.normezo.jjx.ui.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normezo.jjx.R;

public class WalletFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and used as the already-cleared check.
   */
  private WalletFragment target;

  /**
   * Kept only so that unbind can remove the click listeners; the fragment's fields alone would not
   * reach the integral row, which has no field.
   */
  private View ivChildBackView;

  private View tvDetailView;

  private View llWithdrawView;

  private View llBankcardView;

  private View llIntegralView;

  @UiThread
  public WalletFragment_ViewBinding(WalletFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_child_back, "field 'mIvChildBack' and method 'onViewClicked'");
    target.mIvChildBack = Utils.castView(view, R.id.iv_child_back, "field 'mIvChildBack'", ImageView.class);
    ivChildBackView = view;
    // Every listener forwards to the same onViewClicked, which tells the views apart by id; the
    // debouncing wrapper lets a quick double tap through only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail, "field 'mTvDetail' and method 'onViewClicked'");
    target.mTvDetail = Utils.castView(view, R.id.tv_detail, "field 'mTvDetail'", TextView.class);
    tvDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The balance text is not clickable, so it gets a field but no listener.
    target.mTvRoomPlusMoney = Utils.findRequiredViewAsType(source, R.id.tv_room_plus_money, "field 'mTvRoomPlusMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_withdraw, "field 'mLlWithdraw' and method 'onViewClicked'");
    target.mLlWithdraw = Utils.castView(view, R.id.ll_withdraw, "field 'mLlWithdraw'", LinearLayout.class);
    llWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bankcard, "field 'mLlBankcard' and method 'onViewClicked'");
    target.mLlBankcard = Utils.castView(view, R.id.ll_bankcard, "field 'mLlBankcard'", LinearLayout.class);
    llBankcardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The integral row has a click handler but no field, so the message for a missing id names
    // only the method.
    view = Utils.findRequiredView(source, R.id.ll_integral, "method 'onViewClicked'");
    llIntegralView = view;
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
    WalletFragment target = this.target;
    // A second call fails here rather than reaching the view references that were already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mIvChildBack = null;
    target.mTvDetail = null;
    target.mTvRoomPlusMoney = null;
    target.mLlWithdraw = null;
    target.mLlBankcard = null;
    ivChildBackView.setOnClickListener(null);
    ivChildBackView = null;
    tvDetailView.setOnClickListener(null);
    tvDetailView = null;
    llWithdrawView.setOnClickListener(null);
    llWithdrawView = null;
    llBankcardView.setOnClickListener(null);
    llBankcardView = null;
    // The integral row's listener is removed here even though the fragment has no field for that
    // row.
    llIntegralView.setOnClickListener(null);
    llIntegralView = null;
  }
}

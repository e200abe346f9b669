/*
 * Binds WithdrawBankDialog's close icon and card list to their layout ids, and routes clicks on
 * the close icon to onViewClicked through a debouncing listener. unbind clears both fields and
 * detaches that listener. A missing id or wrong view type makes the constructor throw.
 */
package com.normezo.jjx.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normezo.jjx.R;

public class WithdrawBankDialog_ViewBinding implements Unbinder {
  private WithdrawBankDialog target;

  /**
   * Kept so unbind can remove the click listener, whose anonymous class holds the dialog.
   */
  private View closeView;

  @UiThread
  public WithdrawBankDialog_ViewBinding(WithdrawBankDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawBankDialog_ViewBinding(final WithdrawBankDialog target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click method, which is why the error description
    // names both.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onViewClicked'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    closeView = view;
    // DebouncingOnClickListener merges rapid repeated taps into a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawBankDialog target = this.target;
    // Unbinding twice throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvClose = null;
    target.mRvContent = null;

    // Detaching the listener releases its hold on the dialog before the view reference is dropped.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}

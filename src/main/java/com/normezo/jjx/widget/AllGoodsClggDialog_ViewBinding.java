/*
 * Binds AllGoodsClggDialog's SKU list and confirm button, using either the dialog window's decor
 * view or a given root, and routes confirm clicks to onViewClicked(). unbind clears both fields
 * and removes the click listener, so the button no longer refers to the dialog.
 */
package com.normezo.jjx.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normezo.jjx.R;

public class AllGoodsClggDialog_ViewBinding implements Unbinder {
  private AllGoodsClggDialog target;

  /**
   * Kept so unbind can detach the listener from the confirm button.
   */
  private View viewBtnConfirm;

  @UiThread
  public AllGoodsClggDialog_ViewBinding(AllGoodsClggDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllGoodsClggDialog_ViewBinding(final AllGoodsClggDialog target, View source) {
    this.target = target;

    View view;
    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_clgg, "field 'mRvContent'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onViewClicked'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    viewBtnConfirm = view;
    // The debouncing listener drops a quick second tap on confirm until it re-enables itself on
    // the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AllGoodsClggDialog target = this.target;
    // Because target was already set to null, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvContent = null;
    target.mBtnConfirm = null;

    // The listener must be removed before the reference is dropped; otherwise the button would
    // keep calling into the dialog.
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
  }
}

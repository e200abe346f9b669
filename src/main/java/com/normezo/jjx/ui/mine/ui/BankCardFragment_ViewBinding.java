/*
 * Binds the bank card list fragment's recycler view and add row from its layout and forwards
 * debounced clicks on the add row to onViewClicked. unbind nulls both fields, detaches the
 * listener and clears the target. A second unbind call throws.
 */
package com.normezo.jjx.ui.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normezo.jjx.R;

public class BankCardFragment_ViewBinding implements Unbinder {
  private BankCardFragment target;

  /**
   * Kept so unbind can remove the click listener from the add row.
   */
  private View viewAddBankcard;

  @UiThread
  public BankCardFragment_ViewBinding(final BankCardFragment target, View source) {
    this.target = target;

    View view;
    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_add_bankcard, "field 'mLlAddBankcard' and method 'onViewClicked'");
    target.mLlAddBankcard = Utils.castView(view, R.id.ll_add_bankcard, "field 'mLlAddBankcard'", LinearLayout.class);
    viewAddBankcard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCardFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvContent = null;
    target.mLlAddBankcard = null;

    viewAddBankcard.setOnClickListener(null);
    viewAddBankcard = null;
  }
}

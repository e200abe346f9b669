/*
 * Binds AddBankDialog's list view. The one-argument constructor searches the dialog window's decor
 * view, and the two-argument one searches any given root; both store the required RecyclerView in
 * mRvContent. unbind clears the field.
 */
package com.normezo.jjx.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normezo.jjx.R;

public class AddBankDialog_ViewBinding implements Unbinder {
  private AddBankDialog target;

  @UiThread
  public AddBankDialog_ViewBinding(AddBankDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBankDialog_ViewBinding(AddBankDialog target, View source) {
    this.target = target;

    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddBankDialog target = this.target;
    // Because target is set to null below, a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvContent = null;
  }
}

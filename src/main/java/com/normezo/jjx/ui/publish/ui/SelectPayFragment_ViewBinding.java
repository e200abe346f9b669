/*
 * Looks up SelectPayFragment's six fields by id in the inflated layout and casts each one to its
 * field type. A missing or mistyped view throws IllegalStateException naming the field. No click
 * listeners are set here, because SelectPayFragment wires its taps through RxView and
 * RxCompoundButton itself.
 */
package com.normezo.jjx.ui.publish.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normezo.jjx.R;

public class SelectPayFragment_ViewBinding implements Unbinder {
  private SelectPayFragment target;

  @UiThread
  public SelectPayFragment_ViewBinding(SelectPayFragment target, View source) {
    this.target = target;

    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvTaskName = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'mTvTaskName'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mCbWx = Utils.findRequiredViewAsType(source, R.id.cb_wx, "field 'mCbWx'", CheckBox.class);
    target.mCbAlipay = Utils.findRequiredViewAsType(source, R.id.cb_alipay, "field 'mCbAlipay'", CheckBox.class);
    target.mTvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'mTvPay'", TextView.class);
  }

  /**
   * Sets the six fields to null; a second call throws because target was already cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    SelectPayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAddress = null;
    target.mTvTaskName = null;
    target.mTvPrice = null;
    target.mCbWx = null;
    target.mCbAlipay = null;
    target.mTvPay = null;
  }
}

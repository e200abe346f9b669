/*
 * Finds MyOrderChildFragment's list and refresh layout by id and assigns them to its fields.
 * unbind nulls both fields and throws if it is called a second time. No click listeners are
 * involved.
 */
package com.normezo.jjx.ui.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normezo.jjx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyOrderChildFragment_ViewBinding implements Unbinder {
  private MyOrderChildFragment target;

  @UiThread
  public MyOrderChildFragment_ViewBinding(MyOrderChildFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not of the requested class.
    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
    target.mSrlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'mSrlContent'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderChildFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated unbind hits the check above.
    this.target = null;

    target.mRvContent = null;
    target.mSrlContent = null;
  }
}

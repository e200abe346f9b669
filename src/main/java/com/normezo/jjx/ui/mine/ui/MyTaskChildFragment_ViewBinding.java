/*
 * Finds MyTaskChildFragment's RecyclerView and SmartRefreshLayout by id in the source view and
 * assigns them, failing if either is missing or of the wrong type. unbind nulls both fields and
 * throws IllegalStateException on a second call. No click listeners are bound.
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

public class MyTaskChildFragment_ViewBinding implements Unbinder {
  private MyTaskChildFragment target;

  @UiThread
  public MyTaskChildFragment_ViewBinding(MyTaskChildFragment target, View source) {
    this.target = target;

    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
    target.mSrlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'mSrlContent'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTaskChildFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind fail at once.
    this.target = null;

    target.mRvContent = null;
    target.mSrlContent = null;
  }
}

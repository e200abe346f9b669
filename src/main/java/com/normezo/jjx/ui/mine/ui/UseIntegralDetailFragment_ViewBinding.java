/*
 * Binds UseIntegralDetailFragment's RecyclerView and SmartRefreshLayout fields from the source
 * view by id. The lookup throws if either id is missing or has the wrong type. unbind() nulls both
 * fields and may run only once, because a second call throws IllegalStateException.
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

public class UseIntegralDetailFragment_ViewBinding implements Unbinder {
  private UseIntegralDetailFragment target;

  @UiThread
  public UseIntegralDetailFragment_ViewBinding(UseIntegralDetailFragment target, View source) {
    this.target = target;

    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
    target.mSrlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'mSrlContent'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UseIntegralDetailFragment target = this.target;
    // The target is taken and cleared before the fields are nulled, so a repeated call is detected
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvContent = null;
    target.mSrlContent = null;
  }
}

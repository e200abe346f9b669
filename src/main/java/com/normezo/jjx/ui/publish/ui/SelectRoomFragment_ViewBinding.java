/*
 * Looks up SelectRoomFragment's list and refresh layout by id in the inflated layout and casts
 * each one to its field type; a missing or mistyped view throws IllegalStateException. unbind sets
 * both fields to null and throws if it is called a second time.
 */
package com.normezo.jjx.ui.publish.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normezo.jjx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SelectRoomFragment_ViewBinding implements Unbinder {
  private SelectRoomFragment target;

  @UiThread
  public SelectRoomFragment_ViewBinding(SelectRoomFragment target, View source) {
    this.target = target;

    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
    target.mSrlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'mSrlContent'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectRoomFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvContent = null;
    target.mSrlContent = null;
  }
}

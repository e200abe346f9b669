/*
 * Looks up the list and the refresh layout of WalletRecordChildFragment by id and casts them into
 * its fields; unbind clears both fields and throws if called twice.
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

public class WalletRecordChildFragment_ViewBinding implements Unbinder {
  private WalletRecordChildFragment target;

  @UiThread
  public WalletRecordChildFragment_ViewBinding(WalletRecordChildFragment target, View source) {
    this.target = target;

    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
    // No click handlers are bound, so unbind has only the target and these two fields to clear.
    target.mSrlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'mSrlContent'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletRecordChildFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mRvContent = null;
    target.mSrlContent = null;
  }
}

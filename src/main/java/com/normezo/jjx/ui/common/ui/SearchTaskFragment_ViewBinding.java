/*
 * Binds SearchTaskFragment's list and refresh layout by id when created, and clears them on
 * unbind.
 */
package com.normezo.jjx.ui.common.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normezo.jjx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchTaskFragment_ViewBinding implements Unbinder {
  private SearchTaskFragment target;

  @UiThread
  public SearchTaskFragment_ViewBinding(SearchTaskFragment target, View source) {
    this.target = target;

    // Throws with the field name if the id is absent or the view is of another type.
    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
    target.mSrlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'mSrlContent'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchTaskFragment target = this.target;
    // A second unbind call fails here because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvContent = null;
    target.mSrlContent = null;
  }
}

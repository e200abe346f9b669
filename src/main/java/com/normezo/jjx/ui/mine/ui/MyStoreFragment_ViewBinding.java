/*
 * Binds MyStoreFragment's list, refresh layout and add-store view by id, routes taps on the
 * add-store view to onViewClicked(), and reverses all of it in unbind. A missing or mistyped view
 * makes the constructor fail, and a second unbind call throws IllegalStateException.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyStoreFragment_ViewBinding implements Unbinder {
  private MyStoreFragment target;

  /**
   * Held so unbind can remove the add-store listener.
   */
  private View view2131296487;

  @UiThread
  public MyStoreFragment_ViewBinding(final MyStoreFragment target, View source) {
    this.target = target;

    View view;
    target.mSrlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'mSrlContent'", SmartRefreshLayout.class);
    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_add_store, "field 'mLlAddStore' and method 'onViewClicked'");
    target.mLlAddStore = Utils.castView(view, R.id.ll_add_store, "field 'mLlAddStore'", LinearLayout.class);
    view2131296487 = view;
    // The debouncing listener suppresses rapid repeat taps, so a quick burst starts the permission
    // request once.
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
    MyStoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first guards against unbinding twice.
    this.target = null;

    target.mSrlContent = null;
    target.mRvContent = null;
    target.mLlAddStore = null;

    view2131296487.setOnClickListener(null);
    view2131296487 = null;
  }
}

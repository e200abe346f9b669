/*
 * Binds SelectRoleDialog's close icon and list by view id, and routes close-icon clicks to
 * onViewClicked. unbind clears both fields and the listener.
 */
package com.normezo.jjx.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normezo.jjx.R;

public class SelectRoleDialog_ViewBinding implements Unbinder {
  private SelectRoleDialog target;

  private View closeView;

  @UiThread
  public SelectRoleDialog_ViewBinding(SelectRoleDialog target) {
    // Searches the dialog window's decor view, so the dialog's layout must be set first; a missing
    // id makes Utils.findRequiredView throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectRoleDialog_ViewBinding(final SelectRoleDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onViewClicked'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    closeView = view;
    // DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectRoleDialog target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvClose = null;
    target.mRvContent = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}

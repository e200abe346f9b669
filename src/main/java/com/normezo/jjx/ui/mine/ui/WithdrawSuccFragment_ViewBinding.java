/*
 * Binds WithdrawSuccFragment's back icon and complete text to its layout and routes their clicks
 * to onViewClicked through debouncing listeners. The constructor keeps both views so that unbind
 * can remove their listeners. unbind is one-shot: it nulls the target and both fields, detaches
 * the listeners, and throws on a second call.
 */
package com.normezo.jjx.ui.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normezo.jjx.R;

public class WithdrawSuccFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; null means the bindings are already released.
   */
  private WithdrawSuccFragment target;

  /**
   * Held only so unbind can detach this view's listener.
   */
  private View ivChildBackView;

  private View tvCompleteView;

  @UiThread
  public WithdrawSuccFragment_ViewBinding(final WithdrawSuccFragment target, View source) {
    this.target = target;

    View view;
    // Throws with this description if the layout lacks the id, then castView checks the view is an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.iv_child_back, "field 'mIvChildBack' and method 'onViewClicked'");
    target.mIvChildBack = Utils.castView(view, R.id.iv_child_back, "field 'mIvChildBack'", ImageView.class);
    ivChildBackView = view;
    // Both views forward to the same onViewClicked, which pops the page for either id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'mTvComplete' and method 'onViewClicked'");
    target.mTvComplete = Utils.castView(view, R.id.tv_complete, "field 'mTvComplete'", TextView.class);
    tvCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawSuccFragment target = this.target;
    // Prevents a double unbind, which would otherwise meet already-null views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvChildBack = null;
    target.mTvComplete = null;

    // Detaching the listeners stops the views from keeping the fragment reachable.
    ivChildBackView.setOnClickListener(null);
    ivChildBackView = null;
    tvCompleteView.setOnClickListener(null);
    tvCompleteView = null;
  }
}

/*
 * Binds SubmitSuccFragment's four views and routes clicks on the back icon, the complete text and
 * the task button to onViewClicked. Each clickable view is kept in its own field so unbind can
 * remove its listener after nulling the fragment's fields. Calling unbind twice throws.
 */
package com.normezo.jjx.ui.common.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normezo.jjx.R;

public class SubmitSuccFragment_ViewBinding implements Unbinder {
  private SubmitSuccFragment target;

  /**
   * Held only so unbind can detach the click listener; the same holds for the two fields below.
   */
  private View ivChildBackView;

  private View tvCompleteView;

  private View btnClickTaskView;

  @UiThread
  public SubmitSuccFragment_ViewBinding(final SubmitSuccFragment target, View source) {
    this.target = target;

    View view;
    // The lookup and the cast are separate steps because the raw view is also needed to attach a
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_child_back, "field 'mIvChildBack' and method 'onViewClicked'");
    target.mIvChildBack = Utils.castView(view, R.id.iv_child_back, "field 'mIvChildBack'", ImageView.class);
    ivChildBackView = view;
    // ButterKnife's DebouncingOnClickListener suppresses rapid repeat clicks before forwarding to
    // onViewClicked.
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
    // The description text takes no clicks, so it is bound in one step without a listener.
    target.mTvSubmitSuccDesc = Utils.findRequiredViewAsType(source, R.id.tv_submit_succ_desc, "field 'mTvSubmitSuccDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_click_task, "field 'mBtnClickTask' and method 'onViewClicked'");
    target.mBtnClickTask = Utils.castView(view, R.id.btn_click_task, "field 'mBtnClickTask'", Button.class);
    btnClickTaskView = view;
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
    SubmitSuccFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated unbind fails at the check above.
    this.target = null;

    target.mIvChildBack = null;
    target.mTvComplete = null;
    target.mTvSubmitSuccDesc = null;
    target.mBtnClickTask = null;

    // Removing the listeners drops the anonymous classes that still refer to the fragment.
    ivChildBackView.setOnClickListener(null);
    ivChildBackView = null;
    tvCompleteView.setOnClickListener(null);
    tvCompleteView = null;
    btnClickTaskView.setOnClickListener(null);
    btnClickTaskView = null;
  }
}

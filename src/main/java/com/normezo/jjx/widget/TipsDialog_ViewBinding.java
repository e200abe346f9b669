/*
 * Looks up TipsDialog's five views by id in the dialog window and stores them in its fields, and
 * unbind clears them. No click listeners are attached here; the dialog's setters supply them.
 */
package com.normezo.jjx.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normezo.jjx.R;

public class TipsDialog_ViewBinding implements Unbinder {
  private TipsDialog target;

  @UiThread
  public TipsDialog_ViewBinding(TipsDialog target) {
    // Uses the window's decor view, so the layout must already be set, and any missing id makes
    // the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TipsDialog_ViewBinding(TipsDialog target, View source) {
    this.target = target;

    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mViewVerline = Utils.findRequiredView(source, R.id.view_verline, "field 'mViewVerline'");
    target.mTvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'mTvLeft'", TextView.class);
    target.mViewHorline = Utils.findRequiredView(source, R.id.view_horline, "field 'mViewHorline'");
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TipsDialog target = this.target;
    // Bindings can be cleared once, and a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;
    target.mViewVerline = null;
    target.mTvLeft = null;
    target.mViewHorline = null;
    target.mTvRight = null;
  }
}

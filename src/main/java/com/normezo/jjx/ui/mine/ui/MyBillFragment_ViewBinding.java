/*
 * Finds MyBillFragment's bound views by id in the inflated layout, assigns them to its fields, and
 * wires the back arrow to onViewClicked. The constructor has to run before the fragment uses those
 * fields. unbind reverses the work and can run only once, because a second call finds target null
 * and throws.
 */
package com.normezo.jjx.ui.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normezo.jjx.R;

public class MyBillFragment_ViewBinding implements Unbinder {
  private MyBillFragment target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View viewIvChildBack;

  @UiThread
  public MyBillFragment_ViewBinding(final MyBillFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the layout, and the message names the field and the method
    // that need it.
    view = Utils.findRequiredView(source, R.id.iv_child_back, "field 'mIvChildBack' and method 'onViewClicked'");
    target.mIvChildBack = Utils.castView(view, R.id.iv_child_back, "field 'mIvChildBack'", ImageView.class);
    viewIvChildBack = view;
    // The debouncing listener ignores repeat clicks that arrive before the next frame, so a quick
    // double tap calls pop only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTlContent = Utils.findRequiredViewAsType(source, R.id.tl_content, "field 'mTlContent'", TabLayout.class);
    target.mVpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mVpContent'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBillFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a second unbind fails the check above.
    this.target = null;

    target.mIvChildBack = null;
    target.mTlContent = null;
    target.mVpContent = null;

    viewIvChildBack.setOnClickListener(null);
    viewIvChildBack = null;
  }
}

/*
 * Binds the tabbed account fragment's back icon, tab layout, pager and add icon from its layout.
 * Debounced clicks on both icons are routed to the single onViewClicked, which receives the
 * clicked view. unbind nulls the four fields, detaches both listeners and clears the target. A
 * second call throws.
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

public class BearEnterAccountFragment_ViewBinding implements Unbinder {
  private BearEnterAccountFragment target;

  /**
   * The two clickable views are kept separately so unbind can remove each listener.
   */
  private View viewChildBack;

  private View viewAdd;

  @UiThread
  public BearEnterAccountFragment_ViewBinding(final BearEnterAccountFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_child_back, "field 'mIvChildBack' and method 'onViewClicked'");
    target.mIvChildBack = Utils.castView(view, R.id.iv_child_back, "field 'mIvChildBack'", ImageView.class);
    viewChildBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, so the handler can tell the two icons apart by id.
        target.onViewClicked(p0);
      }
    });
    target.mTlContent = Utils.findRequiredViewAsType(source, R.id.tl_content, "field 'mTlContent'", TabLayout.class);
    target.mVpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mVpContent'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'mIvAdd' and method 'onViewClicked'");
    target.mIvAdd = Utils.castView(view, R.id.iv_add, "field 'mIvAdd'", ImageView.class);
    viewAdd = view;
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
    BearEnterAccountFragment target = this.target;
    // A null target shows the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvChildBack = null;
    target.mTlContent = null;
    target.mVpContent = null;
    target.mIvAdd = null;

    viewChildBack.setOnClickListener(null);
    viewChildBack = null;
    viewAdd.setOnClickListener(null);
    viewAdd = null;
  }
}

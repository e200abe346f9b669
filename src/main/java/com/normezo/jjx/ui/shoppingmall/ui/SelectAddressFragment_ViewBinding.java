/*
 * Connects SelectAddressFragment to its inflated layout. The constructor looks up each required
 * view by id, stores it in the fragment's field, and sends clicks on the back arrow and the
 * add-room label to onViewClicked. unbind reverses this by clearing the fields and detaching the
 * listeners. It may run only once.
 */
package com.normezo.jjx.ui.shoppingmall.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normezo.jjx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SelectAddressFragment_ViewBinding implements Unbinder {
  private SelectAddressFragment target;

  /**
   * The clickable views are kept here so unbind can still detach their listeners after it has
   * cleared the fragment's fields.
   */
  private View viewIvChildBack;

  private View viewTvAddRoom;

  @UiThread
  public SelectAddressFragment_ViewBinding(final SelectAddressFragment target, View source) {
    this.target = target;

    View view;
    // ButterKnife throws if the id is missing from the layout; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_child_back, "field 'mIvChildBack' and method 'onViewClicked'");
    target.mIvChildBack = Utils.castView(view, R.id.iv_child_back, "field 'mIvChildBack'", ImageView.class);
    viewIvChildBack = view;
    // The debouncing listener ignores a click that comes in before the previous one has been
    // handled, so a double tap cannot run onViewClicked twice, for example popping twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_room, "field 'mTvAddRoom' and method 'onViewClicked'");
    target.mTvAddRoom = Utils.castView(view, R.id.tv_add_room, "field 'mTvAddRoom'", TextView.class);
    viewTvAddRoom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These two views have no click handler, so they are only looked up and checked against their
    // type.
    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
    target.mSrlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'mSrlContent'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAddressFragment target = this.target;
    // Clearing target before anything else makes a second unbind throw here instead of failing on
    // the null fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvChildBack = null;
    target.mTvAddRoom = null;
    target.mRvContent = null;
    target.mSrlContent = null;

    // Detaching the listeners drops their references to the fragment, because each anonymous
    // listener holds the target.
    viewIvChildBack.setOnClickListener(null);
    viewIvChildBack = null;
    viewTvAddRoom.setOnClickListener(null);
    viewTvAddRoom = null;
  }
}

/*
 * Binds MyRoomFragment's fields to the views in its layout, wires its two click targets, and
 * undoes both in unbind. The constructor looks up each id in the source view and fails if a view
 * is missing or of the wrong type. It keeps the two clickable views so that unbind can remove
 * their listeners. unbind may run once; a second call throws IllegalStateException.
 */
package com.normezo.jjx.ui.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normezo.jjx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyRoomFragment_ViewBinding implements Unbinder {
  private MyRoomFragment target;

  /**
   * Kept only so unbind can clear the add-room view's listener.
   */
  private View view2131296486;

  private View view2131296443;

  @UiThread
  public MyRoomFragment_ViewBinding(final MyRoomFragment target, View source) {
    this.target = target;

    View view;
    target.mSrlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'mSrlContent'", SmartRefreshLayout.class);
    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
    // The add-room view is bound to a field and to both onViewClicked overloads.
    view = Utils.findRequiredView(source, R.id.ll_add_room, "field 'mLlAddRoom', method 'onViewClicked', and method 'onViewClicked'");
    target.mLlAddRoom = Utils.castView(view, R.id.ll_add_room, "field 'mLlAddRoom'", LinearLayout.class);
    view2131296486 = view;
    // DebouncingOnClickListener suppresses rapid repeat taps, so a quick double tap does not start
    // two permission requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) { 
        // The no-argument handler runs first, then the View overload that does the permission
        // request.
        target.onViewClicked();
        target.onViewClicked(p0);
      }
    });
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'mIvClear' and method 'onViewClicked'");
    target.mIvClear = Utils.castView(view, R.id.iv_clear, "field 'mIvClear'", ImageView.class);
    view2131296443 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) { 
        target.onViewClicked(p0);
      }
    });
    target.mLlSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'mLlSearch'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyRoomFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw instead of clearing the fields
    // twice.
    this.target = null;

    target.mSrlContent = null;
    target.mRvContent = null;
    target.mLlAddRoom = null;
    target.mEtSearch = null;
    target.mIvClear = null;
    target.mLlSearch = null;

    // Listeners are removed so the views no longer reach the fragment through them.
    view2131296486.setOnClickListener(null);
    view2131296486 = null;
    view2131296443.setOnClickListener(null);
    view2131296443 = null;
  }
}

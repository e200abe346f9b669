/*
 * Binds six of MyRoleFragment's views by id and sends clicks on both the back arrow and the save
 * button to the single onViewClicked(View), which switches on the view id. Each clickable view is
 * kept in its own field so that unbind can detach its listener. unbind clears target first, so
 * calling it again throws.
 */
package com.normezo.jjx.ui.mine.ui;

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

public class MyRoleFragment_ViewBinding implements Unbinder {
  private MyRoleFragment target;

  /**
   * Held so that unbind can remove the back arrow's listener.
   */
  private View viewIvChildBack;

  /**
   * Held so that unbind can remove the save button's listener.
   */
  private View viewTvSave;

  @UiThread
  public MyRoleFragment_ViewBinding(final MyRoleFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing, and the message names both the field and the click method.
    view = Utils.findRequiredView(source, R.id.iv_child_back, "field 'mIvChildBack' and method 'onViewClicked'");
    target.mIvChildBack = Utils.castView(view, R.id.iv_child_back, "field 'mIvChildBack'", ImageView.class);
    viewIvChildBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so that onViewClicked can branch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    viewTvSave = view;
    // A second debouncing listener sends taps on the save button into the same method; repeat taps
    // before the next frame are dropped, so editing is not toggled twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views have no click handler and are only looked up and type-checked.
    target.mTvUserRole = Utils.findRequiredViewAsType(source, R.id.tv_user_role, "field 'mTvUserRole'", TextView.class);
    target.mRvUserRole = Utils.findRequiredViewAsType(source, R.id.rv_user_role, "field 'mRvUserRole'", RecyclerView.class);
    target.mTvAllRole = Utils.findRequiredViewAsType(source, R.id.tv_all_role, "field 'mTvAllRole'", TextView.class);
    target.mRvAllRole = Utils.findRequiredViewAsType(source, R.id.rv_all_role, "field 'mRvAllRole'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyRoleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared so that a repeated unbind fails the check above.
    this.target = null;

    target.mIvChildBack = null;
    target.mTvSave = null;
    target.mTvUserRole = null;
    target.mRvUserRole = null;
    target.mTvAllRole = null;
    target.mRvAllRole = null;

    // Listeners are removed so the views no longer call into the fragment after unbinding.
    viewIvChildBack.setOnClickListener(null);
    viewIvChildBack = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
  }
}

package com.normezo.jjx.ui.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.e;

import com.normezo.jjx.R;

/**
 * Both clickable views call the same onViewClicked(View), which tells them apart by view id.
 */
public class MyRoleFragment_ViewBinding implements Unbinder {
  private MyRoleFragment target;

  /**
   * The clickable views are kept so unbinding can remove their listeners.
   */
  private View viewIvChildBack;

  private View viewTvSave;

  @UiThread
  public MyRoleFragment_ViewBinding(final MyRoleFragment target, View source) {
    this.target = target;

    View view;
    view = e.a(source, R.id.iv_child_back, "field 'mIvChildBack' and method 'onViewClicked'");
    target.mIvChildBack = e.c(view, R.id.iv_child_back, "field 'mIvChildBack'", ImageView.class);
    viewIvChildBack = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = e.a(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = e.c(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    viewTvSave = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvUserRole = e.b(source, R.id.tv_user_role, "field 'mTvUserRole'", TextView.class);
    target.mRvUserRole = e.b(source, R.id.rv_user_role, "field 'mRvUserRole'", RecyclerView.class);
    target.mTvAllRole = e.b(source, R.id.tv_all_role, "field 'mTvAllRole'", TextView.class);
    target.mRvAllRole = e.b(source, R.id.rv_all_role, "field 'mRvAllRole'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void a() {
    MyRoleFragment target = this.target;
    // A second unbind throws. target is nulled before the fields, so a repeat call stops at this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvChildBack = null;
    target.mTvSave = null;
    target.mTvUserRole = null;
    target.mRvUserRole = null;
    target.mTvAllRole = null;
    target.mRvAllRole = null;

    // The listeners are removed so these views no longer call into the fragment once it is
    // unbound.
    viewIvChildBack.setOnClickListener(null);
    viewIvChildBack = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
  }
}

/*
 * Connects CreateTaskFragment to its layout. The constructor looks up each required view by id,
 * stores it in the fragment's fields, and gives both option labels debouncing click listeners that
 * forward to onViewClicked. The two clickable views are kept here so that unbind can detach their
 * listeners. unbind clears the fragment's fields and works only once; a second call throws.
 */
package com.normezo.jjx.ui.publish.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normezo.jjx.R;

public class CreateTaskFragment_ViewBinding implements Unbinder {
  private CreateTaskFragment target;

  private View viewFindWorker;

  private View viewFindGoods;

  @UiThread
  public CreateTaskFragment_ViewBinding(final CreateTaskFragment target, View source) {
    this.target = target;

    View view;
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    // The quoted description is the text used in the error when the id is absent from the layout
    // or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.tv_find_worker, "field 'mTvFindWorker' and method 'onViewClicked'");
    target.mTvFindWorker = Utils.castView(view, R.id.tv_find_worker, "field 'mTvFindWorker'", TextView.class);
    viewFindWorker = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_find_goods, "field 'mTvFindGoods' and method 'onViewClicked'");
    target.mTvFindGoods = Utils.castView(view, R.id.tv_find_goods, "field 'mTvFindGoods'", TextView.class);
    viewFindGoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateTaskFragment target = this.target;
    // target is nulled first, so a repeated unbind fails here instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAddress = null;
    target.mTvFindWorker = null;
    target.mTvFindGoods = null;

    viewFindWorker.setOnClickListener(null);
    viewFindWorker = null;
    viewFindGoods.setOnClickListener(null);
    viewFindGoods = null;
  }
}

/*
 * Connects WorkerListFragment to the views of its inflated layout. The constructor looks up the
 * search field, clear icon, search bar, cancel text, list and refresh layout in the given root
 * view and stores each one in the fragment's matching field; unbind later clears them. The clear
 * icon and the cancel text both send clicks to the fragment's single onViewClicked(View), which
 * receives the tapped view so it can tell the two apart. There is no one-argument constructor, so
 * the caller must supply the root view.
 */
package com.normezo.jjx.ui.task.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normezo.jjx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WorkerListFragment_ViewBinding implements Unbinder {
  private WorkerListFragment target;

  /**
   * Kept only so unbind can detach the click listener set on the clear icon.
   */
  private View viewIvClear;

  private View viewTvCancel;

  @UiThread
  public WorkerListFragment_ViewBinding(final WorkerListFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is absent from source or the view has another type, so the
    // layout must contain every id used here.
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'mIvClear' and method 'onViewClicked'");
    target.mIvClear = Utils.castView(view, R.id.iv_clear, "field 'mIvClear'", ImageView.class);
    viewIvClear = view;
    // The debouncing listener ignores a second tap that arrives in quick succession, until it
    // re-enables itself on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'mLlSearch'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
    target.mSrlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'mSrlContent'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkerListFragment target = this.target;
    // Because target is set to null on the first call, a second unbind is caught here and
    // rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSearch = null;
    target.mIvClear = null;
    target.mLlSearch = null;
    target.mTvCancel = null;
    target.mRvContent = null;
    target.mSrlContent = null;

    // Removing the listeners stops the views from keeping a reference to the fragment through the
    // anonymous click handlers.
    viewIvClear.setOnClickListener(null);
    viewIvClear = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
  }
}

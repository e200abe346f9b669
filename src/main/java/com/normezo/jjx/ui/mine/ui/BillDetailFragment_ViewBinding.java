/*
 * Puts the views of the inflated layout into the fields of a BillDetailFragment and sends taps on
 * the back icon to its onViewClicked. The constructor looks up every view as required, so a
 * missing view or one of the wrong type fails right there. unbind undoes the work by nulling the
 * fields and removing the listener, and it may run only once.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BillDetailFragment_ViewBinding implements Unbinder {
  private BillDetailFragment target;

  /**
   * Kept so that unbind can remove the back icon's click listener after the fragment's field has
   * been cleared.
   */
  private View ivChildBackView;

  @UiThread
  public BillDetailFragment_ViewBinding(final BillDetailFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_child_back, "field 'mIvChildBack' and method 'onViewClicked'");
    target.mIvChildBack = Utils.castView(view, R.id.iv_child_back, "field 'mIvChildBack'", ImageView.class);
    ivChildBackView = view;
    // ButterKnife's debouncing listener ignores more clicks while an earlier click is still
    // pending, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvChildTitle = Utils.findRequiredViewAsType(source, R.id.tv_child_title, "field 'mTvChildTitle'", TextView.class);
    target.mIvLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'mIvLocation'", ImageView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
    target.mSrlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'mSrlContent'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillDetailFragment target = this.target;
    // Calling unbind a second time throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvChildBack = null;
    target.mTvChildTitle = null;
    target.mIvLocation = null;
    target.mTvAddress = null;
    target.mRvContent = null;
    target.mSrlContent = null;

    ivChildBackView.setOnClickListener(null);
    ivChildBackView = null;
  }
}

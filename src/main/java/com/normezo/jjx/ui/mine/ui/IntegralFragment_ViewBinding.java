/*
 * Binds IntegralFragment to its layout. The constructor finds each view by id, casts it into the
 * fragment's field, and gives the back, detail, apply and award views debounced listeners that all
 * forward to onViewClicked, which switches on the view id. Those four clickable views are kept
 * here as well, so that unbind can detach their listeners after nulling the fragment's fields. A
 * missing or wrongly typed view throws during lookup.
 */
package com.normezo.jjx.ui.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normezo.jjx.R;

public class IntegralFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings are already gone.
   */
  private IntegralFragment target;

  /**
   * These four fields exist only so unbind can remove the click listeners.
   */
  private View viewChildBack;

  private View viewUseIntegralDetail;

  private View viewApply;

  private View viewAward;

  @UiThread
  public IntegralFragment_ViewBinding(final IntegralFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method reported if the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.iv_child_back, "field 'mIvChildBack' and method 'onViewClicked'");
    target.mIvChildBack = Utils.castView(view, R.id.iv_child_back, "field 'mIvChildBack'", ImageView.class);
    viewChildBack = view;
    // Debouncing drops a click that follows another too quickly, so a fast double tap cannot start
    // the same child screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The three text views take no clicks and are only found and cast.
    target.mTvAllIntegral = Utils.findRequiredViewAsType(source, R.id.tv_all_integral, "field 'mTvAllIntegral'", TextView.class);
    target.mTvUseIntegral = Utils.findRequiredViewAsType(source, R.id.tv_use_integral, "field 'mTvUseIntegral'", TextView.class);
    target.mTvCanIntegral = Utils.findRequiredViewAsType(source, R.id.tv_can_integral, "field 'mTvCanIntegral'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_use_integral_detail, "field 'mLlUseIntegralDetail' and method 'onViewClicked'");
    target.mLlUseIntegralDetail = Utils.castView(view, R.id.ll_use_integral_detail, "field 'mLlUseIntegralDetail'", LinearLayout.class);
    viewUseIntegralDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_apply, "field 'mLlApply' and method 'onViewClicked'");
    target.mLlApply = Utils.castView(view, R.id.ll_apply, "field 'mLlApply'", LinearLayout.class);
    viewApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_award, "field 'mLlAward' and method 'onViewClicked'");
    target.mLlAward = Utils.castView(view, R.id.ll_award, "field 'mLlAward'", LinearLayout.class);
    viewAward = view;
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
    IntegralFragment target = this.target;
    // A repeated unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the fragment holds no views from a destroyed layout.
    target.mIvChildBack = null;
    target.mTvAllIntegral = null;
    target.mTvUseIntegral = null;
    target.mTvCanIntegral = null;
    target.mLlUseIntegralDetail = null;
    target.mLlApply = null;
    target.mLlAward = null;

    // The listeners go through the kept view references, since the fragment's fields are already
    // null at this point.
    viewChildBack.setOnClickListener(null);
    viewChildBack = null;
    viewUseIntegralDetail.setOnClickListener(null);
    viewUseIntegralDetail = null;
    viewApply.setOnClickListener(null);
    viewApply = null;
    viewAward.setOnClickListener(null);
    viewAward = null;
  }
}

/*
 * Connects ApplyIntegralExchangeFragment's four annotated fields to views in the inflated layout
 * and sends clicks on the fill-all text and the apply button to its onViewClicked. The two
 * clickable views are kept so unbind can clear their listeners; unbind then nulls each field.
 */
package com.normezo.jjx.ui.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normezo.jjx.R;

public class ApplyIntegralExchangeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind throws.
   */
  private ApplyIntegralExchangeFragment target;

  /**
   * Held only so unbind can remove the click listeners from these two views.
   */
  private View tvAllinView;
  private View btnApplyView;

  @UiThread
  public ApplyIntegralExchangeFragment_ViewBinding(final ApplyIntegralExchangeFragment target,
      View source) {
    this.target = target;

    View view;
    // Lookups throw if an id is missing from source or has another type; the string names the
    // field in that error.
    target.mEtIntegral = Utils.findRequiredViewAsType(source, R.id.et_integral, "field 'mEtIntegral'", EditText.class);
    target.mTvCanIntegral = Utils.findRequiredViewAsType(source, R.id.tv_can_integral, "field 'mTvCanIntegral'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_allin, "field 'mTvAllin' and method 'onViewClicked'");
    target.mTvAllin = Utils.castView(view, R.id.tv_allin, "field 'mTvAllin'", TextView.class);
    tvAllinView = view;
    // Debouncing drops rapid repeat taps, so a double tap on apply sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_apply, "field 'mBtnApply' and method 'onViewClicked'");
    target.mBtnApply = Utils.castView(view, R.id.btn_apply, "field 'mBtnApply'", Button.class);
    btnApplyView = view;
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
    ApplyIntegralExchangeFragment target = this.target;
    // Guards against a second unbind after the fields are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtIntegral = null;
    target.mTvCanIntegral = null;
    target.mTvAllin = null;
    target.mBtnApply = null;

    // Dropping the listeners releases the anonymous listeners, which hold the fragment.
    tvAllinView.setOnClickListener(null);
    tvAllinView = null;
    btnApplyView.setOnClickListener(null);
    btnApplyView = null;
  }
}

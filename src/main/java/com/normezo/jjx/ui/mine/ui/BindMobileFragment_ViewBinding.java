/*
 * Binds the four views BindMobileFragment declares. Taps on the code text and on the next-step
 * button both go to its single onViewClicked, which tells them apart by view id. The constructor
 * fails at once if a view is missing or of the wrong type. unbind, allowed once, clears the fields
 * and both listeners.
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

public class BindMobileFragment_ViewBinding implements Unbinder {
  private BindMobileFragment target;

  /**
   * Both click targets are kept as separate fields so that unbind can remove each listener after
   * the fragment's fields are nulled.
   */
  private View btnNextstepView;

  private View tvGetYzmView;

  @UiThread
  public BindMobileFragment_ViewBinding(final BindMobileFragment target, View source) {
    this.target = target;

    View view;
    target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mEtMobile'", EditText.class);
    target.mEtYzm = Utils.findRequiredViewAsType(source, R.id.et_yzm, "field 'mEtYzm'", EditText.class);
    // The untyped view is looked up first because it is kept for the listener; it is then cast for
    // the fragment's field.
    view = Utils.findRequiredView(source, R.id.tv_get_yzm, "field 'mTvGetYzm' and method 'onViewClicked'");
    target.mTvGetYzm = Utils.castView(view, R.id.tv_get_yzm, "field 'mTvGetYzm'", TextView.class);
    tvGetYzmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_nextstep, "field 'mBtnNextstep' and method 'onViewClicked'");
    target.mBtnNextstep = Utils.castView(view, R.id.btn_nextstep, "field 'mBtnNextstep'", Button.class);
    btnNextstepView = view;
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
    BindMobileFragment target = this.target;
    // A second call throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtMobile = null;
    target.mEtYzm = null;
    target.mTvGetYzm = null;
    target.mBtnNextstep = null;

    tvGetYzmView.setOnClickListener(null);
    tvGetYzmView = null;
    btnNextstepView.setOnClickListener(null);
    btnNextstepView = null;
  }
}

/*
 * Binds the bank card detail fragment's views from its inflated layout. The constructor finds each
 * required view by id, casts it to its expected type and stores it in the fragment's fields; a
 * missing or wrongly typed view fails the binding. It also routes debounced clicks on the unbind
 * text to the fragment's onViewClicked. unbind is the counterpart: it nulls every bound field and
 * detaches that click listener.
 */
package com.normezo.jjx.ui.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normezo.jjx.R;

public class BankCardDetailFragment_ViewBinding implements Unbinder {
  private BankCardDetailFragment target;

  /**
   * Kept so unbind can detach the click listener after the fragment's own field is nulled.
   */
  private View viewUnbind;

  @UiThread
  public BankCardDetailFragment_ViewBinding(final BankCardDetailFragment target, View source) {
    this.target = target;

    View view;
    target.mClBankCard = Utils.findRequiredViewAsType(source, R.id.cl_bankcard, "field 'mClBankCard'", ConstraintLayout.class);
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
    target.mTvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'mTvBankName'", TextView.class);
    target.mTvBankType = Utils.findRequiredViewAsType(source, R.id.tv_bank_type, "field 'mTvBankType'", TextView.class);
    target.mTvBankNumber = Utils.findRequiredViewAsType(source, R.id.tv_bank_number, "field 'mTvBankNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_unbind, "field 'mTvUnbind' and method 'onViewClicked'");
    target.mTvUnbind = Utils.castView(view, R.id.tv_unbind, "field 'mTvUnbind'", TextView.class);
    viewUnbind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCardDetailFragment target = this.target;
    // The target reference doubles as the bound flag, so a second unbind call throws instead of
    // touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClBankCard = null;
    target.mIvLogo = null;
    target.mTvBankName = null;
    target.mTvBankType = null;
    target.mTvBankNumber = null;
    target.mTvUnbind = null;

    viewUnbind.setOnClickListener(null);
    viewUnbind = null;
  }
}

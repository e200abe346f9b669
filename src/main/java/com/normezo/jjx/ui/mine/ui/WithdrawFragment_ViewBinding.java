/*
 * Binds WithdrawFragment's nine view fields to its layout. Five of them, the back icon, record
 * text, bank row, all-in text and withdraw button, also forward clicks to onViewClicked through
 * debouncing listeners. The other four, the bank logo, bank info, amount field and balance text,
 * are only looked up and cast. The constructor keeps each clickable view in its own field so
 * unbind can detach it later. unbind is one-shot: it nulls the target and every bound field,
 * detaches all five listeners, and throws if it is called again.
 */
package com.normezo.jjx.ui.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normezo.jjx.R;

public class WithdrawFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings are already gone.
   */
  private WithdrawFragment target;

  /**
   * This field and the four below hold only the clickable views, for listener removal in unbind.
   */
  private View ivChildBackView;

  private View tvRecordView;

  private View llBankcardView;

  private View tvAllinView;

  private View btnWithdrawView;

  @UiThread
  public WithdrawFragment_ViewBinding(final WithdrawFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is missing from the layout; castView
    // then checks the type.
    view = Utils.findRequiredView(source, R.id.iv_child_back, "field 'mIvChildBack' and method 'onViewClicked'");
    target.mIvChildBack = Utils.castView(view, R.id.iv_child_back, "field 'mIvChildBack'", ImageView.class);
    ivChildBackView = view;
    // Each clickable view gets its own debounced listener, and all five route into the single
    // onViewClicked switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_record, "field 'mTvRecord' and method 'onViewClicked'");
    target.mTvRecord = Utils.castView(view, R.id.tv_record, "field 'mTvRecord'", TextView.class);
    tvRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are looked up and cast in one step and get no listener.
    target.mIvBankLogo = Utils.findRequiredViewAsType(source, R.id.iv_bank_logo, "field 'mIvBankLogo'", ImageView.class);
    target.mTvBankInfo = Utils.findRequiredViewAsType(source, R.id.tv_bank_info, "field 'mTvBankInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_bankcard, "field 'mLlBankcard' and method 'onViewClicked'");
    target.mLlBankcard = Utils.castView(view, R.id.ll_bankcard, "field 'mLlBankcard'", LinearLayout.class);
    llBankcardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The amount field is bound without a click handler; the fragment watches its text separately.
    target.mEtMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'mEtMoney'", EditText.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_allin, "field 'mTvAllin' and method 'onViewClicked'");
    target.mTvAllin = Utils.castView(view, R.id.tv_allin, "field 'mTvAllin'", TextView.class);
    tvAllinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_withdraw, "field 'mBtnWithdraw' and method 'onViewClicked'");
    target.mBtnWithdraw = Utils.castView(view, R.id.btn_withdraw, "field 'mBtnWithdraw'", Button.class);
    btnWithdrawView = view;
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
    WithdrawFragment target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views of the discarded layout.
    target.mIvChildBack = null;
    target.mTvRecord = null;
    target.mIvBankLogo = null;
    target.mTvBankInfo = null;
    target.mLlBankcard = null;
    target.mEtMoney = null;
    target.mTvMoney = null;
    target.mTvAllin = null;
    target.mBtnWithdraw = null;

    // Removing the listeners drops each view's reference back to the fragment through its
    // listener.
    ivChildBackView.setOnClickListener(null);
    ivChildBackView = null;
    tvRecordView.setOnClickListener(null);
    tvRecordView = null;
    llBankcardView.setOnClickListener(null);
    llBankcardView = null;
    tvAllinView.setOnClickListener(null);
    tvAllinView = null;
    btnWithdrawView.setOnClickListener(null);
    btnWithdrawView = null;
  }
}

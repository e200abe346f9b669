/*
 * ButterKnife binding for AddBankCardFragment. The constructor looks up the five views by id,
 * stores them in the fragment's fields, and routes clicks on the card type row and the save button
 * to onViewClicked. unbind nulls the fields and removes both click listeners. It may run only
 * once, because a second call throws.
 */
package com.normezo.jjx.ui.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normezo.jjx.R;

public class AddBankCardFragment_ViewBinding implements Unbinder {
  private AddBankCardFragment target;

  /**
   * Kept so that unbind can detach the listener from the card type row.
   */
  private View cardTypeView;

  private View saveView;

  @UiThread
  public AddBankCardFragment_ViewBinding(final AddBankCardFragment target, View source) {
    this.target = target;

    View view;
    target.mTvCardType = Utils.findRequiredViewAsType(source, R.id.tv_card_type, "field 'mTvCardType'", TextView.class);
    // One lookup serves both the field and the click handler, so the error message names both of
    // them.
    view = Utils.findRequiredView(source, R.id.ll_card_type, "field 'mLlCardType' and method 'onViewClicked'");
    target.mLlCardType = Utils.castView(view, R.id.ll_card_type, "field 'mLlCardType'", LinearLayout.class);
    cardTypeView = view;
    // DebouncingOnClickListener ignores clicks that come in before the previous click has been
    // handled, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtCardNumber = Utils.findRequiredViewAsType(source, R.id.et_card_number, "field 'mEtCardNumber'", EditText.class);
    target.mEtCardName = Utils.findRequiredViewAsType(source, R.id.et_card_name, "field 'mEtCardName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'onViewClicked'");
    target.mBtnSave = Utils.castView(view, R.id.btn_save, "field 'mBtnSave'", Button.class);
    saveView = view;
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
    AddBankCardFragment target = this.target;
    // The fragment fields are cleared before the listeners, and a repeated call fails here first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCardType = null;
    target.mLlCardType = null;
    target.mEtCardNumber = null;
    target.mEtCardName = null;
    target.mBtnSave = null;

    // Removing the listeners stops the views from keeping the fragment alive through the anonymous
    // listener classes.
    cardTypeView.setOnClickListener(null);
    cardTypeView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}

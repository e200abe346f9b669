/*
 * Binds CateGoodsFragment's five view fields from its layout and sends clicks on the clear icon to
 * onViewClicked, with unbind reversing this once.
 */
package com.normezo.jjx.ui.shoppingmall.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normezo.jjx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CateGoodsFragment_ViewBinding implements Unbinder {
  private CateGoodsFragment target;

  /**
   * The clear icon is the only clickable view, kept so unbind can remove its listener, which holds
   * the fragment.
   */
  private View viewClear;

  @UiThread
  public CateGoodsFragment_ViewBinding(final CateGoodsFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted description if the id is absent or the view is of another
    // type.
    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
    target.mSrlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'mSrlContent'", SmartRefreshLayout.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'mIvClear' and method 'onViewClicked'");
    target.mIvClear = Utils.castView(view, R.id.iv_clear, "field 'mIvClear'", ImageView.class);
    viewClear = view;
    // Debouncing drops a repeat tap arriving before the previous one is processed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mLlSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'mLlSearch'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CateGoodsFragment target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the destroyed view tree.
    target.mRvContent = null;
    target.mSrlContent = null;
    target.mEtSearch = null;
    target.mIvClear = null;
    target.mLlSearch = null;

    viewClear.setOnClickListener(null);
    viewClear = null;
  }
}

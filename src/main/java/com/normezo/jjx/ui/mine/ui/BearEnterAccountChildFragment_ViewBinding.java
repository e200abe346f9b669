/*
 * Binds the account child fragment's recycler view, refresh layout and total text from its layout.
 * None of them has a click handler. unbind nulls all three fields and clears the target, and it
 * throws if called twice.
 */
package com.normezo.jjx.ui.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normezo.jjx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BearEnterAccountChildFragment_ViewBinding implements Unbinder {
  private BearEnterAccountChildFragment target;

  @UiThread
  public BearEnterAccountChildFragment_ViewBinding(BearEnterAccountChildFragment target,
      View source) {
    this.target = target;

    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
    target.mSrlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'mSrlContent'", SmartRefreshLayout.class);
    target.mTvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'mTvTotalMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BearEnterAccountChildFragment target = this.target;
    // A null target means the fields were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvContent = null;
    target.mSrlContent = null;
    target.mTvTotalMoney = null;
  }
}

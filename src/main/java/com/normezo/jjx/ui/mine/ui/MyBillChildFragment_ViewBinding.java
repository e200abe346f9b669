/*
 * Binds MyBillChildFragment's RecyclerView and SmartRefreshLayout from a root view, and throws if
 * either id is missing or has the wrong type. Since no listeners are installed, unbind only nulls
 * the two fields.
 */
package com.normezo.jjx.ui.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normezo.jjx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyBillChildFragment_ViewBinding implements Unbinder {
    private MyBillChildFragment target;

    @UiThread
    public MyBillChildFragment_ViewBinding(MyBillChildFragment target, View source) {
        this.target = target;

        target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
        target.mSrlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'mSrlContent'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyBillChildFragment target = this.target;
        // A second unbind throws, because the target was set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvContent = null;
        target.mSrlContent = null;
    }
}

/*
 * Assigns the RecyclerView and SmartRefreshLayout fields of RoomTaskExpenditureFragment from the
 * layout and nulls them in unbind. Each lookup fails if its id is missing or has another type, and
 * a second unbind throws IllegalStateException.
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

public class RoomTaskExpenditureFragment_ViewBinding implements Unbinder {
    private RoomTaskExpenditureFragment target;

    @UiThread
    public RoomTaskExpenditureFragment_ViewBinding(RoomTaskExpenditureFragment target, View source) {
        this.target = target;

        target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
        target.mSrlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'mSrlContent'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RoomTaskExpenditureFragment target = this.target;
        // target becomes null on the first unbind, so this check stops a repeat.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvContent = null;
        target.mSrlContent = null;
    }
}

/*
 * Looks up the worker comment fragment's list and refresh layout in the inflated view and assigns
 * them to its fields. unbind nulls those fields so the fragment stops holding views, and a second
 * unbind throws.
 */
package com.normezo.jjx.ui.task.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normezo.jjx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WorkerCommentFragment_ViewBinding implements Unbinder {
    private WorkerCommentFragment target;

    @UiThread
    public WorkerCommentFragment_ViewBinding(WorkerCommentFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or if the view is of another type.
        target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
        target.mSrlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'mSrlContent'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WorkerCommentFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared before the fields, so a repeat call fails at the check above.
        this.target = null;

        target.mRvContent = null;
        target.mSrlContent = null;
    }
}

/*
 * Assigns the task list fragment's view fields from the inflated layout and routes back-arrow taps
 * to onViewClicked. unbind undoes both, and a second unbind throws.
 */
package com.normezo.jjx.ui.task.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normezo.jjx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TaskListFragment_ViewBinding implements Unbinder {
    private TaskListFragment target;

    /**
     * Kept so that unbind can still detach the click listener after the fragment's field has been
     * cleared.
     */
    private View viewIvBack;

    @UiThread
    public TaskListFragment_ViewBinding(final TaskListFragment target, View source) {
        this.target = target;

        View view;
        // Throws if the layout lacks iv_back. The description string names the field and the
        // method for that error.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        viewIvBack = view;
        // The debouncing listener filters out rapid repeat taps, so a double tap does not pop
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
        target.mSrlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'mSrlContent'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TaskListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means any later call fails at the check above.
        this.target = null;

        target.mIvBack = null;
        target.mTvTitle = null;
        target.mRvContent = null;
        target.mSrlContent = null;

        // Removing the listener drops its reference to the fragment held by the anonymous class.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}

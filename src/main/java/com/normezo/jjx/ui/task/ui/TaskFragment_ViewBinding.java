/*
 * Binds the task home screen's layout views to the fields of a TaskFragment and routes clicks on
 * the city label, the search box and the my-task entry to its onViewClicked. The constructor finds
 * each required view, attaches a debounced listener to the three clickable ones and keeps them for
 * later. unbind clears the fields and listeners once, and a second call throws.
 */
package com.normezo.jjx.ui.task.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normezo.jjx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TaskFragment_ViewBinding implements Unbinder {

    /**
     * The bound fragment, or null once unbind has run; that null is how a repeated unbind is
     * detected.
     */
    private TaskFragment target;
    /**
     * These views are kept only so that unbind can remove their click listeners.
     */
    private View viewTvCity;
    private View viewTvSearch;
    private View viewTvMytask;

    @UiThread
    public TaskFragment_ViewBinding(final TaskFragment target, View view) {
        this.target = target;

        View view2;
        // The city and search views back both a field and the click handler, so each is found once
        // and then cast.
        view2 = Utils.findRequiredView(view, R.id.tv_city, "field 'mTvCity' and method 'onViewClicked'");
        target.mTvCity = Utils.castView(view2, R.id.tv_city, "field 'mTvCity'", TextView.class);
        viewTvCity = view2;
        // The debounced listener swallows quick repeat taps, so one tap cannot open the same
        // screen twice.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view2 = Utils.findRequiredView(view, R.id.tv_search, "field 'mTvSearch' and method 'onViewClicked'");
        target.mTvSearch = Utils.castView(view2, R.id.tv_search, "field 'mTvSearch'", TextView.class);
        viewTvSearch = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mSrlContent = Utils.findRequiredViewAsType(view, R.id.srl_content, "field 'mSrlContent'", SmartRefreshLayout.class);
        target.mVpBanner = Utils.findRequiredViewAsType(view, R.id.vp_banner, "field 'mVpBanner'", ViewPager.class);
        target.mLlPoint = Utils.findRequiredViewAsType(view, R.id.ll_point, "field 'mLlPoint'", LinearLayout.class);
        target.mRvCategory = Utils.findRequiredViewAsType(view, R.id.rv_category, "field 'mRvCategory'", RecyclerView.class);
        target.mRvTaskList = Utils.findRequiredViewAsType(view, R.id.rv_task_list, "field 'mRvTaskList'", RecyclerView.class);
        // The my-task entry has a click handler but no field, so it is only found, never cast or
        // assigned to the fragment.
        view2 = Utils.findRequiredView(view, R.id.tv_mytask, "method 'onViewClicked'");
        viewTvMytask = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local first, so the same reference is checked for null and
        // then cleared.
        TaskFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvCity = null;
        target.mTvSearch = null;
        target.mSrlContent = null;
        target.mVpBanner = null;
        target.mLlPoint = null;
        target.mRvCategory = null;
        target.mRvTaskList = null;

        // Removing the listeners drops the references the anonymous listeners hold to the
        // fragment.
        viewTvCity.setOnClickListener(null);
        viewTvCity = null;
        viewTvSearch.setOnClickListener(null);
        viewTvSearch = null;
        viewTvMytask.setOnClickListener(null);
        viewTvMytask = null;
    }
}

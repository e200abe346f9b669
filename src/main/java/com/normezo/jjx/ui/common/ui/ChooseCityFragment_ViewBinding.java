/*
 * Looks up the fragment's four annotated views in the inflated layout, stores them in its fields
 * and routes clicks on the current-city label to onViewClicked; unbind reverses all of this.
 */
package com.normezo.jjx.ui.common.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normezo.jjx.R;
import com.normezo.jjx.widget.QuickIndexBar;

public class ChooseCityFragment_ViewBinding implements Unbinder {
    private ChooseCityFragment target;

    private View viewTvCurrCity;

    @UiThread
    public ChooseCityFragment_ViewBinding(final ChooseCityFragment target, View source) {
        this.target = target;

        View view;
        // The label both fills a field and takes the click listener, so one lookup serves both; a
        // layout without this id fails the bind here.
        view = Utils.findRequiredView(source, R.id.tv_curr_city, "field 'mTvCurrCity' and method 'onViewClicked'");
        target.mTvCurrCity = Utils.castView(view, R.id.tv_curr_city, "field 'mTvCurrCity'", TextView.class);
        // Kept here so unbind can still detach the listener after the fragment's field is cleared.
        viewTvCurrCity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
        target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
        target.mIndexBar = Utils.findRequiredViewAsType(source, R.id.indexBar, "field 'mIndexBar'", QuickIndexBar.class);
        target.mLlCurrCity = Utils.findRequiredViewAsType(source, R.id.ll_curr_city, "field 'mLlCurrCity'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseCityFragment target = this.target;
        // Nulling target first makes any second unbind throw instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields drops the fragment's references to views of a layout that is being
        // torn down.
        target.mTvCurrCity = null;
        target.mRvContent = null;
        target.mIndexBar = null;
        target.mLlCurrCity = null;

        viewTvCurrCity.setOnClickListener(null);
        viewTvCurrCity = null;
    }
}

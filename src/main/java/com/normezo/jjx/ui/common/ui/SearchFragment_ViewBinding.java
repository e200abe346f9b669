/*
 * Binds the search fragment's eleven annotated views from the inflated layout and points clicks on
 * the clear icon, the cancel label and the delete icon at the fragment's single
 * onViewClicked(View), which tells them apart by id. unbind clears every field and detaches the
 * three listeners, so the fragment keeps no views after teardown.
 */
package com.normezo.jjx.ui.common.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normezo.jjx.R;

public class SearchFragment_ViewBinding implements Unbinder {
    private SearchFragment target;

    /**
     * The three clickable views are kept apart from the fragment's fields so unbind can still
     * reach them to remove the listeners.
     */
    private View viewIvClear;

    private View viewTvCancel;

    private View viewIvDelete;

    @UiThread
    public SearchFragment_ViewBinding(final SearchFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails the bind when the layout lacks the id, so every id bound here
        // must exist in the fragment's layout.
        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
        // The clear icon is both a field and a click source, so one lookup fills the field and
        // takes the listener; cancel and delete below follow the same pattern.
        view = Utils.findRequiredView(source, R.id.iv_clear, "field 'mIvClear' and method 'onViewClicked'");
        target.mIvClear = Utils.castView(view, R.id.iv_clear, "field 'mIvClear'", ImageView.class);
        viewIvClear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The clicked view is passed on so the shared handler can switch on its id.
                target.onViewClicked(clickedView);
            }
        });
        target.mLlSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'mLlSearch'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
        target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
        viewTvCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // mViewLine is a plain View, so it needs no cast.
        target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
        view = Utils.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete' and method 'onViewClicked'");
        target.mIvDelete = Utils.castView(view, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
        viewIvDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mLlSearchHistory = Utils.findRequiredViewAsType(source, R.id.ll_search_history, "field 'mLlSearchHistory'", LinearLayout.class);
        target.mRvSearchHistory = Utils.findRequiredViewAsType(source, R.id.rv_search_history, "field 'mRvSearchHistory'", RecyclerView.class);
        target.mTlSearch = Utils.findRequiredViewAsType(source, R.id.tl_search, "field 'mTlSearch'", TabLayout.class);
        target.mVpSearch = Utils.findRequiredViewAsType(source, R.id.vp_search, "field 'mVpSearch'", ViewPager.class);
        target.mLlSearchContent = Utils.findRequiredViewAsType(source, R.id.ll_search_content, "field 'mLlSearchContent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchFragment target = this.target;
        // target is nulled before anything else, so a second unbind throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the fragment's references to views of a layout that is being
        // torn down.
        target.mEtSearch = null;
        target.mIvClear = null;
        target.mLlSearch = null;
        target.mTvCancel = null;
        target.mViewLine = null;
        target.mIvDelete = null;
        target.mLlSearchHistory = null;
        target.mRvSearchHistory = null;
        target.mTlSearch = null;
        target.mVpSearch = null;
        target.mLlSearchContent = null;

        // Listeners are removed last, through the kept view references rather than the now-null
        // fields.
        viewIvClear.setOnClickListener(null);
        viewIvClear = null;
        viewTvCancel.setOnClickListener(null);
        viewTvCancel = null;
        viewIvDelete.setOnClickListener(null);
        viewIvDelete = null;
    }
}

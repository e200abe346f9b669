/*
 * Binds the fragment's RecyclerView field to the rv_content view in the given root, and clears
 * that field again on unbind.
 */
package com.normezo.jjx.ui.shoppingmall.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normezo.jjx.R;

public class CateListFragment_ViewBinding implements Unbinder {
    private CateListFragment target;

    @UiThread
    public CateListFragment_ViewBinding(CateListFragment target, View source) {
        this.target = target;
        // Throws if rv_content is missing from the layout or is not a RecyclerView.
        target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CateListFragment target = this.target;
        // Nulling target first makes a second unbind fail fast instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvContent = null;
    }
}

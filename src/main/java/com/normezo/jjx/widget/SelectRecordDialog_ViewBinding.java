/*
 * Binds the dialog's RecyclerView field by id and clears it on unbind.
 */
package com.normezo.jjx.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normezo.jjx.R;

 public class SelectRecordDialog_ViewBinding implements Unbinder {
    private SelectRecordDialog target;

    @UiThread
    public SelectRecordDialog_ViewBinding(SelectRecordDialog target) {
        // Searches the dialog window's decor view when no root is given.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectRecordDialog_ViewBinding(SelectRecordDialog target, View source) {
        this.target = target;
        // Throws if rv_content is absent from the layout or is not a RecyclerView.
        target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
    }
    @Override
    @CallSuper
    public void unbind() {
        SelectRecordDialog target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRvContent = null;
    }
}

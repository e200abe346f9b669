/*
 * Binds the dialog's four TextView fields by view id and clears them again on unbind.
 */
package com.normezo.jjx.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normezo.jjx.R;

 public class NavigationDialog_ViewBinding implements Unbinder {
    private NavigationDialog target;

    @UiThread
    public NavigationDialog_ViewBinding(NavigationDialog target) {
        // With no explicit root, the dialog window's decor view is searched, so the window's
        // content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NavigationDialog_ViewBinding(NavigationDialog target, View source) {
        this.target = target;
        // findRequiredViewAsType throws when the id is absent or the view is not a TextView; the
        // quoted field name goes into that error message.
        target.mTvGaode = Utils.findRequiredViewAsType(source, R.id.tv_gaode, "field 'mTvGaode'", TextView.class);
        target.mTvBaidu = Utils.findRequiredViewAsType(source, R.id.tv_baidu, "field 'mTvBaidu'", TextView.class);
        target.mTvTencent = Utils.findRequiredViewAsType(source, R.id.tv_tencent, "field 'mTvTencent'", TextView.class);
        target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    }
    @Override
    @CallSuper
    public void unbind() {
        NavigationDialog target = this.target;
        // Unbinding twice throws, because the first call clears target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvGaode = null;
        target.mTvBaidu = null;
        target.mTvTencent = null;
        target.mTvCancel = null;
    }
}

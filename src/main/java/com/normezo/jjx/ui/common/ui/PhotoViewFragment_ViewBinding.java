/*
 * Binds the pager, the save label and the image counter from the inflated layout into the
 * fragment, and sends debounced clicks on the save label to onViewClicked; unbind clears them
 * again.
 */
package com.normezo.jjx.ui.common.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normezo.jjx.R;
import com.normezo.jjx.widget.PhotoViewPager;

public class PhotoViewFragment_ViewBinding implements Unbinder {
    private PhotoViewFragment target;

    private View viewTvSave;

    @UiThread
    public PhotoViewFragment_ViewBinding(final PhotoViewFragment target, View source) {
        this.target = target;

        View view;
        target.mVpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mVpContent'", PhotoViewPager.class);
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
        target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
        // Held so unbind can remove the click listener once the fragment's field is null.
        viewTvSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
        target.mTvImgCount = Utils.findRequiredViewAsType(source, R.id.tv_img_count, "field 'mTvImgCount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PhotoViewFragment target = this.target;
        // A second unbind throws, since target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields drops the fragment's references to the views once its layout is
        // torn down.
        target.mVpContent = null;
        target.mTvSave = null;
        target.mTvImgCount = null;

        viewTvSave.setOnClickListener(null);
        viewTvSave = null;
    }
}

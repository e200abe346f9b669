/*
 * Assigns the single grid view of RoomPicFragment from the layout and nulls it in unbind. A second
 * unbind throws IllegalStateException because target is cleared on the first.
 */
package com.normezo.jjx.ui.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.normezo.jjx.R;

public class RoomPicFragment_ViewBinding implements Unbinder {
    private RoomPicFragment target;

    @UiThread
    public RoomPicFragment_ViewBinding(RoomPicFragment target, View source) {
        this.target = target;

        target.mBgaPhotoShow = Utils.findRequiredViewAsType(source, R.id.bga_photo_show, "field 'mBgaPhotoShow'", BGASortableNinePhotoLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RoomPicFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field so that a repeated unbind fails at the check.
        this.target = null;

        target.mBgaPhotoShow = null;
    }
}

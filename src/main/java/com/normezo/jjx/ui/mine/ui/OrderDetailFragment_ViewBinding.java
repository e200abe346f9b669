/*
 * Connects OrderDetailFragment's annotated fields and click handler to its inflated layout. The
 * constructor looks up each required view, stores it in the matching fragment field, and routes
 * clicks on the three action views to onViewClicked. unbind reverses this: it clears the fields,
 * removes the listeners and drops its own references, and it may run only once per binding.
 */
package com.normezo.jjx.ui.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.normezo.jjx.R;

public class OrderDetailFragment_ViewBinding implements Unbinder {


    /**
     * Kept so that unbind can clear the fragment's fields; null means the bindings are already
     * cleared.
     */
    private OrderDetailFragment target;
    /**
     * References to the clickable views, kept only so their listeners can be removed in unbind.
     */
    private View confirmDoubleView;
    private View confirmView;
    private View uploadPicView;

    @UiThread
    public OrderDetailFragment_ViewBinding(final OrderDetailFragment target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the field if the layout lacks the id or the view
        // has another type.
        target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
        target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
        target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
        target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotalPrice'", TextView.class);
        target.mLlConfirmDouble = Utils.findRequiredViewAsType(source, R.id.ll_confirm_double, "field 'mLlConfirmDouble'", LinearLayout.class);
        // Clickable views are found once, cast for the field, and given a debouncing listener that
        // drops rapid repeat clicks before calling onViewClicked.
        View confirmDoubleOne = Utils.findRequiredView(source, R.id.tv_confirm_double, "field 'mTvConfirmDouble' and method 'onViewClicked'");
        target.mTvConfirmDouble = Utils.castView(confirmDoubleOne, R.id.tv_confirm_double, "field 'mTvConfirmDouble'", TextView.class);
        confirmDoubleView = confirmDoubleOne;
        confirmDoubleOne.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        View confirmToo = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
        target.mTvConfirm = Utils.castView(confirmToo, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
        confirmView = confirmToo;
        confirmToo.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        View uploadPicThree = Utils.findRequiredView(source, R.id.tv_upload_pic, "field 'mTvUploadPic' and method 'onViewClicked'");
        target.mTvUploadPic = Utils.castView(uploadPicThree, R.id.tv_upload_pic, "field 'mTvUploadPic'", TextView.class);
        uploadPicView = uploadPicThree;
        uploadPicThree.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.mRvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'mRvGoods'", RecyclerView.class);
        target.mTvPzDesc1 = Utils.findRequiredViewAsType(source, R.id.tv_pz_desc1, "field 'mTvPzDesc1'", TextView.class);
        target.mTvPzDesc2 = Utils.findRequiredViewAsType(source, R.id.tv_pz_desc2, "field 'mTvPzDesc2'", TextView.class);
        target.mBgaPhotoShow = Utils.findRequiredViewAsType(source, R.id.bga_photo_show, "field 'mBgaPhotoShow'", BGASortableNinePhotoLayout.class);
        target.mBgaPhoto = Utils.findRequiredViewAsType(source, R.id.bga_photo, "field 'mBgaPhoto'", BGASortableNinePhotoLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderDetailFragment target = this.target;
        // A second call throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The target is cleared first, so any later call reaches the exception above.
            this.target = null;
            target.mTvStatus = null;
            target.mTvDate = null;
            target.mTvAddress = null;
            target.mTvTotalPrice = null;
            target.mLlConfirmDouble = null;
            target.mTvConfirmDouble = null;
            target.mTvConfirm = null;
            target.mTvUploadPic = null;
            target.mRvGoods = null;
            target.mTvPzDesc1 = null;
            target.mTvPzDesc2 = null;
            target.mBgaPhotoShow = null;
            target.mBgaPhoto = null;

            // Removing the listeners stops the views from holding the fragment through the click
            // callbacks.
            confirmDoubleView.setOnClickListener(null);
            confirmDoubleView = null;
            confirmView.setOnClickListener(null);
            confirmView = null;
            uploadPicView.setOnClickListener(null);
            uploadPicView = null;

        }
    }
}

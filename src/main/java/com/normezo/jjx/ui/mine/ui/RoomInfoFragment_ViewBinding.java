/*
 * Connects the view fields of RoomInfoFragment to the views in an inflated layout, and clears them
 * again. The constructor looks up each id under source and assigns the result to the matching
 * field of target. Utils.findRequiredViewAsType fails when a view is missing or has another type,
 * and names the field in its message. unbind nulls the same fields and drops target, so calling it
 * a second time throws IllegalStateException.
 */
package com.normezo.jjx.ui.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.normezo.jjx.R;

public class RoomInfoFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null means the bindings were already cleared.
     */
    private RoomInfoFragment target;

    @UiThread
    public RoomInfoFragment_ViewBinding(RoomInfoFragment target, View source) {
        this.target = target;

        // Each of the fourteen fields gets the view with its id, cast to the type given last.
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvHouseType = Utils.findRequiredViewAsType(source, R.id.tv_house_type, "field 'tvHouseType'", TextView.class);
        target.tvAddTime = Utils.findRequiredViewAsType(source, R.id.tv_add_time, "field 'tvAddTime'", TextView.class);
        target.tvAmmeter = Utils.findRequiredViewAsType(source, R.id.tv_ammeter, "field 'tvAmmeter'", TextView.class);
        target.tvWaterNumber = Utils.findRequiredViewAsType(source, R.id.tv_water_number, "field 'tvWaterNumber'", TextView.class);
        target.tvBroadband = Utils.findRequiredViewAsType(source, R.id.tv_broadband, "field 'tvBroadband'", TextView.class);
        target.tvBroadbandNumber = Utils.findRequiredViewAsType(source, R.id.tv_broadband_number, "field 'tvBroadbandNumber'", TextView.class);
        target.tvBroadbandPwd = Utils.findRequiredViewAsType(source, R.id.tv_broadband_pwd, "field 'tvBroadbandPwd'", TextView.class);
        target.tvLockBrand = Utils.findRequiredViewAsType(source, R.id.tv_lock_brand, "field 'tvLockBrand'", TextView.class);
        target.tvLockPwd = Utils.findRequiredViewAsType(source, R.id.tv_lock_pwd, "field 'tvLockPwd'", TextView.class);
        target.tvRealTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_real_total_money, "field 'tvRealTotalMoney'", TextView.class);
        target.tvProtocolMoney = Utils.findRequiredViewAsType(source, R.id.tv_protocol_money, "field 'tvProtocolMoney'", TextView.class);
        target.tvCollectMoney = Utils.findRequiredViewAsType(source, R.id.tv_collect_money, "field 'tvCollectMoney'", TextView.class);
        // The grid is looked up as BGASortableNinePhotoLayout, the type the fragment sets data and
        // a delegate on.
        target.mBgaPhotoShow = Utils.findRequiredViewAsType(source, R.id.bga_photo_show, "field 'mBgaPhotoShow'", BGASortableNinePhotoLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RoomInfoFragment target = this.target;
        // Guards against a second unbind, since target is nulled below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any later call fails at the check above.
        this.target = null;

        // Nulling the views releases them when the fragment outlives its view.
        target.tvAddress = null;
        target.tvHouseType = null;
        target.tvAddTime = null;
        target.tvAmmeter = null;
        target.tvWaterNumber = null;
        target.tvBroadband = null;
        target.tvBroadbandNumber = null;
        target.tvBroadbandPwd = null;
        target.tvLockBrand = null;
        target.tvLockPwd = null;
        target.tvRealTotalMoney = null;
        target.tvProtocolMoney = null;
        target.tvCollectMoney = null;
        target.mBgaPhotoShow = null;
    }
}

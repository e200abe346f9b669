/*
 * Connects RoomDetailFragment to its layout by assigning its eleven view fields and routing clicks
 * on eight views to onViewClicked. Three of those eight get a click handler but no field. The
 * clickable views are also held in private fields so that unbind can detach their listeners after
 * nulling the fragment's fields.
 */
package com.normezo.jjx.ui.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.normezo.jjx.R;

public class RoomDetailFragment_ViewBinding implements Unbinder {
  private RoomDetailFragment target;

  /**
   * Kept only so unbind can remove this view's listener, as are the seven holders below.
   */
  private View viewChildBack;

  private View viewRecharge;

  private View viewAllTask;

  private View viewLocation;

  private View viewChargeAccount;

  private View viewRoomPic;

  private View viewUploadPic;

  private View viewRoomInfo;

  @UiThread
  public RoomDetailFragment_ViewBinding(final RoomDetailFragment target, View source) {
    this.target = target;

    View view;
    // Views that need both a field and a listener are found first and cast second; a missing view
    // or a wrong type throws with the given description.
    view = Utils.findRequiredView(source, R.id.iv_child_back, "field 'mIvChildBack' and method 'onViewClicked'");
    target.mIvChildBack = Utils.castView(view, R.id.iv_child_back, "field 'mIvChildBack'", ImageView.class);
    viewChildBack = view;
    // The debouncing listener drops a click that follows another too closely, then passes the view
    // to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'mTvRecharge' and method 'onViewClicked'");
    target.mTvRecharge = Utils.castView(view, R.id.tv_recharge, "field 'mTvRecharge'", TextView.class);
    viewRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are found and cast in one call.
    target.mTvRoomMoney = Utils.findRequiredViewAsType(source, R.id.tv_room_money, "field 'mTvRoomMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_all_task, "field 'mTvAllTask' and method 'onViewClicked'");
    target.mTvAllTask = Utils.castView(view, R.id.tv_all_task, "field 'mTvAllTask'", TextView.class);
    viewAllTask = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_location, "field 'mIvLocation' and method 'onViewClicked'");
    target.mIvLocation = Utils.castView(view, R.id.iv_location, "field 'mIvLocation'", ImageView.class);
    viewLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTlContent = Utils.findRequiredViewAsType(source, R.id.tl_content, "field 'mTlContent'", TabLayout.class);
    target.mVpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mVpContent'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_charge_account, "field 'mTvChargeAccount' and method 'onViewClicked'");
    target.mTvChargeAccount = Utils.castView(view, R.id.tv_charge_account, "field 'mTvChargeAccount'", TextView.class);
    viewChargeAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mBgaPhoto = Utils.findRequiredViewAsType(source, R.id.bga_photo, "field 'mBgaPhoto'", BGASortableNinePhotoLayout.class);
    // The room picture, upload and room info views have a click handler but no field, so only the
    // listener holder is set.
    view = Utils.findRequiredView(source, R.id.tv_room_pic, "method 'onViewClicked'");
    viewRoomPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_upload_pic, "method 'onViewClicked'");
    viewUploadPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_room_info, "method 'onViewClicked'");
    viewRoomInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomDetailFragment target = this.target;
    // A second unbind throws instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views from the fragment once the binding ends.
    target.mIvChildBack = null;
    target.mTvRecharge = null;
    target.mTvRoomMoney = null;
    target.mTvAllTask = null;
    target.mIvLocation = null;
    target.mTvAddress = null;
    target.mTvDate = null;
    target.mTlContent = null;
    target.mVpContent = null;
    target.mTvChargeAccount = null;
    target.mBgaPhoto = null;

    // Each listener is removed before its holder is dropped, so no later click reaches the
    // fragment.
    viewChildBack.setOnClickListener(null);
    viewChildBack = null;
    viewRecharge.setOnClickListener(null);
    viewRecharge = null;
    viewAllTask.setOnClickListener(null);
    viewAllTask = null;
    viewLocation.setOnClickListener(null);
    viewLocation = null;
    viewChargeAccount.setOnClickListener(null);
    viewChargeAccount = null;
    viewRoomPic.setOnClickListener(null);
    viewRoomPic = null;
    viewUploadPic.setOnClickListener(null);
    viewUploadPic = null;
    viewRoomInfo.setOnClickListener(null);
    viewRoomInfo = null;
  }
}

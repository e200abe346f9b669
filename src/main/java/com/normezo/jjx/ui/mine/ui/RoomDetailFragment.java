/*
 * Shows one room's details with two task tabs and lets the user add photos to the room album.
 * Loading starts when the enter animation ends. The presenter's room info then arrives in
 * showRoomInfo, which fills the header, stores roomInfo for the click handlers and builds the tab
 * pager. Photo upload is a chain of calls: choosePhoto opens the picker, onActivityResult sends
 * the grid's files to uploadRoomImages, and showRoomImages merges the returned paths into the
 * album and calls updateRoom. Finally onRoomSaved clears the grid and reloads the room.
 */
package com.normezo.jjx.ui.mine.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.normezo.jjx.R;
import com.normezo.jjx.base.BaseFragment;
import com.normezo.jjx.ui.mine.adapter.TitledFragmentPagerAdapter;
import com.normezo.jjx.ui.mine.bean.RoomInfoBean;
import com.normezo.jjx.ui.mine.presenter.RoomEditPresenter;
import com.normezo.jjx.ui.mine.wallet.RoomEditContract;
import com.normezo.jjx.util.DateFormatUtil;
import com.normezo.jjx.util.GlideUtils;
import com.normezo.jjx.util.PermissionUtils;
import com.normezo.jjx.util.ResourceUtils;
import com.normezo.jjx.util.TabLayoutUtils;

import me.yokeyword.fragmentation.ISupportFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RoomDetailFragment extends BaseFragment<RoomEditPresenter> implements RoomEditContract.RoomEditView {


    /**
     * Request code given to the photo picker and checked in onActivityResult.
     */
    private static final int REQUEST_PICK_PHOTO = 1;
    @BindView(R.id.iv_child_back)
    ImageView mIvChildBack;
    @BindView(R.id.tv_recharge)
    TextView mTvRecharge;
    @BindView(R.id.tv_room_money)
    TextView mTvRoomMoney;
    @BindView(R.id.tv_all_task)
    TextView mTvAllTask;
    @BindView(R.id.iv_location)
    ImageView mIvLocation;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.tl_content)
    TabLayout mTlContent;
    @BindView(R.id.vp_content)
    ViewPager mVpContent;
    @BindView(R.id.tv_charge_account)
    TextView mTvChargeAccount;
    @BindView(R.id.bga_photo)
    BGASortableNinePhotoLayout mBgaPhoto;

    private int roomId;
    private String[] taskTabs;
    private TitledFragmentPagerAdapter pagerAdapter;
    private List<Fragment> fragments;
    /**
     * Null until the first showRoomInfo, and most click actions are ignored while it is null.
     */
    private RoomInfoBean roomInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_room_detail;
    }

    @Override
    protected void initView() {
        mRlTitle.setVisibility(View.GONE);
        mViewTitle.setVisibility(View.GONE);
        // The presenter receives the activity as its context before any load is requested.
        mPresenter.setContext(_mActivity);

        // Posted so the indicator padding is applied after the tab layout has been laid out.
        mTlContent.post(() -> TabLayoutUtils.setTabIndicatorPadding(mTlContent, 10, 10));
        taskTabs = ResourceUtils.getStringArray(R.array.room_task_tab);
        // Requires the arguments set by newInstance; this id drives the first load and every
        // reload.
        roomId = getArguments().getInt("roomId");
    }

    @Override
    protected void initData() {

    }

    @Override
    public void showRoomInfo(RoomInfoBean roomInfo) {
        this.roomInfo = roomInfo;
        mTvRoomMoney.setText("项目余额：" + this.roomInfo.getRoom_money());
        GlideUtils.displayUrl(this.roomInfo.getTask_img(), mIvLocation);
        // The province is left out when it equals the city. For example, province P with city P
        // gives P, district, address, while province P with city C gives P, C, district, address.
        mTvAddress.setText((this.roomInfo.getProvince().equals(this.roomInfo.getCity()) ? "" : this.roomInfo.getProvince()) + this.roomInfo.getCity() + this.roomInfo.getDistrict() + this.roomInfo.getAddress());
        // The stored time is in seconds, so multiplying by 1000L gives milliseconds in long
        // arithmetic, e.g. 1500000000 becomes 1500000000000.
        mTvDate.setText(DateFormatUtil.formatDate(this.roomInfo.getAdd_datetime() * 1000L, "yyyy-MM-dd HH:mm:ss"));

        // Every call, including the reload after a save, builds a new pair of tab fragments and a
        // new adapter. The two tabs pass task types 1 and 2 to RoomDetailTaskFragment.
        fragments = new ArrayList<>();
        fragments.add(RoomDetailTaskFragment.newInstance(this.roomInfo.getRoom_id(), 1));
        fragments.add(RoomDetailTaskFragment.newInstance(this.roomInfo.getRoom_id(), 2));
        pagerAdapter = new TitledFragmentPagerAdapter(getChildFragmentManager(), taskTabs, fragments);
        mVpContent.setAdapter(pagerAdapter);
        mTlContent.setupWithViewPager(mVpContent);
    }


    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        // The only place the first room load is requested, since initData is empty.
        mPresenter.loadRoomEditInfo(roomId);
    }

    @OnClick({R.id.iv_child_back, R.id.iv_location, R.id.tv_all_task, R.id.tv_charge_account, R.id.tv_recharge, R.id.tv_room_pic, R.id.tv_upload_pic, R.id.tv_room_info})
    public void onViewClicked(View view) {
        // Back and upload work before the room info has loaded; every other click returns until
        // roomInfo is set.
        if (roomInfo == null && view.getId() != R.id.iv_child_back && view.getId() != R.id.tv_upload_pic) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_child_back:
                pop();
                break;
            case R.id.tv_recharge:
                start(RechargeFragment.newInstance(roomInfo.getRoom_id()));
                break;
            case R.id.tv_room_info:
                start(RoomInfoFragment.newInstance(roomInfo.getRoom_id()));
                break;
            case R.id.iv_location:
                start(AddRoomFragment.newInstance(roomInfo));
                break;
            case R.id.tv_all_task:
                start(RoomAllTaskFragment.newInstance(roomInfo.getRoom_id()));
                break;
            case R.id.tv_charge_account:
                start(BearEnterAccountFragment.newInstance(roomInfo.getRoom_id()));
                break;
            case R.id.tv_room_pic:
                // An empty album shows a tip instead of opening the picture page.
                if (TextUtils.isEmpty(roomInfo.getAlbum())) {
                    showTips("暂无图片信息");
                    return;
                }
                start(RoomPicFragment.newInstance(roomInfo.getAlbum()));
                break;
            case R.id.tv_upload_pic:
                choosePhoto();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_PICK_PHOTO) {
            // The picked photos are appended to the grid, then every path in the grid, not only
            // the new ones, becomes a File and is uploaded. The grid is emptied only in
            // onRoomSaved.
            mBgaPhoto.addMoreData(BGAPhotoPickerActivity.getSelectedPhotos(data));
            ArrayList<String> lists = mBgaPhoto.getData();
            List<File> files = new ArrayList<>();
            for (int i = 0; i < lists.size(); i++) {
                files.add(new File(lists.get(i)));
            }
            mPresenter.uploadRoomImages(files);
        }
    }


    private void choosePhoto() {
        // At 9 photos in the grid a tip is shown and no permission is requested.
        if (mBgaPhoto.getItemCount() >= 9) {
            showTips("图片一次最多上传9张");
            return;
        }
        // Camera and external storage write permission are both requested before the picker opens,
        // since it may save a new photo to external storage.
        PermissionUtils.requestPermissions(_mActivity, new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted() {
                File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto");
                // The picker's limit is what remains in the grid, e.g. with a maximum item count
                // of 9 and 4 photos shown, it allows 5.
                Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(_mActivity)
                        .cameraFileDir(takePhotoDir) // 拍照后照片的存放目录
                        .maxChooseCount(mBgaPhoto.getMaxItemCount() - mBgaPhoto.getItemCount()) // 剩余可选张数
                        .selectedPhotos(null) //已选择的图片
                        .pauseOnScroll(false)
                        .build();
                startActivityForResult(photoPickerIntent, REQUEST_PICK_PHOTO);
            }

            @Override
            public void onDenied() {
                showTips("权限被拒绝,请设置应用权限");
            }
        }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }


    /**
     * Lets the child task tabs push a fragment onto this fragment's stack; RoomDetailTaskFragment
     * calls it from its item click.
     */
    public void startFragment(ISupportFragment toFragment) {
        start(toFragment);
    }

    public static RoomDetailFragment newInstance(int roomId) {
        RoomDetailFragment fragment = new RoomDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("roomId", roomId);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void showRoomImages(List<String> images) {
        StringBuilder img = new StringBuilder();
        // Joins the uploaded paths with commas, e.g. [a, b] gives a,b.
        for (int i = 0; i < images.size(); i++)
            img.append(i == 0 ? images.get(i) : "," + images.get(i));

        // The new paths go after the existing album, e.g. album x gives x,a,b, while an empty
        // album gives just a,b.
        mPresenter.updateRoom(roomInfo.getRoom_id(), TextUtils.isEmpty(roomInfo.getAlbum()) ? img.toString() : roomInfo.getAlbum() + "," + img.toString());
    }

    @Override
    public void onRoomSaved() {
        // Clearing the grid keeps the next upload from resending photos already saved, and the
        // reload refreshes roomInfo and its album string.
        mBgaPhoto.setData(null);
        mPresenter.loadRoomEditInfo(roomId);
    }
}

/*
 * Shows the details of one room. The room id arrives in the fragment arguments; initView reads it
 * and hands the host activity to the presenter, and initData asks the presenter to load that room.
 * The presenter answers through showRoomInfo. It fills the labelled text views and turns the
 * comma-separated album into a list of image URLs for the nine-photo grid, whose delete drawable
 * id is set to 0. Tapping a photo asks for external-storage write permission and, once granted,
 * opens the library's preview screen on that same URL list.
 */
package com.normezo.jjx.ui.mine.ui;

import android.Manifest;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.normezo.jjx.R;
import com.normezo.jjx.base.BaseFragment;
import com.normezo.jjx.ui.mine.bean.RoomInfoBean;
import com.normezo.jjx.ui.mine.presenter.RoomInfoPresenter;
import com.normezo.jjx.ui.mine.wallet.RoomInfoContract;
import com.normezo.jjx.util.DateFormatUtil;
import com.normezo.jjx.util.PermissionUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * 房子信息
 */
public class RoomInfoFragment extends BaseFragment<RoomInfoPresenter> implements BGASortableNinePhotoLayout.Delegate,
                                                                                    RoomInfoContract.RoomInfoView {
    /**
     * Filled in initView from the "roomId" argument that newInstance stores.
     */
    private int roomId;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_house_type)
    TextView tvHouseType;
    @BindView(R.id.tv_add_time)
    TextView tvAddTime;
    @BindView(R.id.tv_ammeter)
    TextView tvAmmeter;
    @BindView(R.id.tv_water_number)
    TextView tvWaterNumber;
    @BindView(R.id.tv_broadband)
    TextView tvBroadband;
    @BindView(R.id.tv_broadband_number)
    TextView tvBroadbandNumber;
    @BindView(R.id.tv_broadband_pwd)
    TextView tvBroadbandPwd;
    @BindView(R.id.tv_lock_brand)
    TextView tvLockBrand;
    @BindView(R.id.tv_lock_pwd)
    TextView tvLockPwd;
    @BindView(R.id.tv_real_total_money)
    TextView tvRealTotalMoney;
    @BindView(R.id.tv_protocol_money)
    TextView tvProtocolMoney;
    @BindView(R.id.tv_collect_money)
    TextView tvCollectMoney;
    @BindView(R.id.bga_photo_show)
    BGASortableNinePhotoLayout mBgaPhotoShow;
    /**
     * album keeps the raw comma-separated string from the last bean, and photoUrls the URLs built
     * from it. The preview indexes photoUrls by the tapped position, so it must match the grid's
     * data, which is set from the same list.
     */
    private String album;
    private ArrayList<String> photoUrls;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_room_info;
    }

    @Override
    protected void initView() {
        mTvTitle.setText("房子详情");
        // Expects the arguments bundle written by newInstance; the key must match the one used
        // there.
        roomId = getArguments().getInt("roomId");
        mBgaPhotoShow.setDeleteDrawableResId(0);
        mBgaPhotoShow.setDelegate(this);
        mPresenter.setContext(_mActivity);
    }

    @Override
    protected void initData() {
        // The loaded room comes back through showRoomInfo, the RoomInfoView callback.
        mPresenter.loadRoomInfo(roomId);

    }

    /**
     * Stores roomId under the "roomId" key so that initView can read it back after the fragment is
     * created.
     */
    public static RoomInfoFragment newInstance(int roomId) {
        RoomInfoFragment fragment = new RoomInfoFragment();
        Bundle args = new Bundle();
        args.putInt("roomId", roomId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showRoomInfo(RoomInfoBean bean) {
        // Province, city, district and street address are joined with no separator between them.
        tvAddress.setText("房子地址：" + bean.getProvince() + bean.getCity() + bean.getDistrict() + bean.getAddress());

        // Each count is followed by its unit, so counts 3, 2, 1, 2, 1 give 户型：3室2厅1厨2卫1阳台.
        tvHouseType.setText("户型：" + bean.getBedroom_num() + "室" + bean.getLiving_num() + "厅" + bean.getKitchen_num()
                            + "厨" + bean.getWc_num() + "卫" + bean.getBalcony_num() + "阳台");

        // add_datetime is taken as seconds. Multiplying by 1000L gives milliseconds in long
        // arithmetic, so 1500000000 becomes 1500000000000 before it is formatted as a date.
        tvAddTime.setText("添加时间：" + DateFormatUtil.format(bean.getAdd_datetime() * 1000L, "yyyy-MM-dd"));

        tvAmmeter.setText("电表号：" + bean.getAmmeter());

        tvWaterNumber.setText("水表号：" + bean.getWater_number());

        tvBroadband.setText("宽带运营商：" + bean.getBroadband());

        tvBroadbandNumber.setText("宽带账号：" + bean.getBroadband_number());

        tvBroadbandPwd.setText("宽带密码：" + bean.getBroadband_pwd());

        tvLockBrand.setText("智能锁品牌：" + bean.getLock_brand());

        tvLockPwd.setText("智能锁密码：" + bean.getLock_pwd());

        // The three money values are appended as the bean returns them, with no number formatting.
        tvRealTotalMoney.setText("实际签约总价：" + bean.getSign_money());

        tvProtocolMoney.setText("协议价格：" + bean.getPact_money());

        tvCollectMoney.setText("收款价格：" + bean.getCollect_money());

        album = bean.getAlbum();
        // String.split drops trailing empty entries, so "a.jpg,b.jpg," gives two entries. An empty
        // album still gives one empty entry, which becomes the bare prefix.
        String[] photos = album.split(",");
        photoUrls = new ArrayList<>(photos.length);
        for (int i = 0; i < photos.length; i++) {
            String url = photos[i];
            // The test is contains, not startsWith, so any entry with "http" anywhere in it is
            // kept unchanged. Others such as "/a.jpg" get the fixed host prefix put in front.
            if (!photos[i].contains("http")) {
                url = "http://www.photos.example" + photos[i];
            }
            photoUrls.add(url);
        }
        // The grid and the preview share photoUrls, so a grid position maps straight to a URL
        // index.
        mBgaPhotoShow.setData(photoUrls);
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int oldPosition, int newPosition,
                  ArrayList<String> models) {

    }

    @Override
    public void onClickDeleteNinePhotoItem(
            BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {

    }

    @Override
    public void onClickNinePhotoItem(
            BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // The preview is given a save directory on external storage, so the write permission is
        // requested before the preview is opened.
        PermissionUtils.requestPermissions(_mActivity, new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted() {
                // 跳转到查看大图界面
                File downloadDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerDownload");
                // Downloads from the preview go to BGAPhotoPickerDownload under the external
                // storage root.
                BGAPhotoPreviewActivity.IntentBuilder builder =
                        new BGAPhotoPreviewActivity.IntentBuilder(_mActivity).saveImgDir(downloadDir);
                // With one item the single-photo preview gets the tapped URL. With more, the whole
                // list opens at the tapped position, so with 5 photos a tap on index 2 shows the
                // third one first.
                if (mBgaPhotoShow.getItemCount() == 1) {
                    // 预览单张图片
                    builder.previewPhoto(photoUrls.get(position));
                } else if (mBgaPhotoShow.getItemCount() > 1) {
                    // 预览多张图片
                    builder.previewPhotos(photoUrls).currentPosition(position);
                }

                // The builder is started whichever branch ran above.
                startActivity(builder.build());
            }

            @Override
            public void onDenied() {
                // On denial only a tip is shown and no preview opens.
                showTips("权限被拒绝,请设置应用权限");
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position,
                  ArrayList<String> models) {

    }
}

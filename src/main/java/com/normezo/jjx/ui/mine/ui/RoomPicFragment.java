/*
 * Shows a set of room photos passed in as one comma-separated string. newInstance stores the
 * string under "imgs". initView reads it, prefixes each entry that lacks "http" with a fixed host,
 * and gives the list to a nine-photo grid whose delete drawable id is set to 0. Tapping a photo
 * asks for external-storage write permission and then opens the library's preview on the same
 * list. initData and the grid's drag, delete and add callbacks have empty bodies.
 */
package com.normezo.jjx.ui.mine.ui;

import android.Manifest;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import butterknife.BindView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.normezo.jjx.R;
import com.normezo.jjx.base.BaseFragment;
import com.normezo.jjx.util.PermissionUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * 房子图片
 */
public class RoomPicFragment extends BaseFragment implements BGASortableNinePhotoLayout.Delegate {
    @BindView(R.id.bga_photo_show)
    BGASortableNinePhotoLayout mBgaPhotoShow;
    /**
     * URLs built in initView; the preview reads them by the tapped grid position.
     */
    private ArrayList<String> photoUrls;
    /**
     * The unsplit "imgs" argument.
     */
    private String rawImgs;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_room_pic;
    }

    @Override
    protected void initView() {
        mTvTitle.setText("房子图片");
        mBgaPhotoShow.setDeleteDrawableResId(0);
        mBgaPhotoShow.setDelegate(this);
        // Expects the bundle written by newInstance, under the same "imgs" key.
        rawImgs = getArguments().getString("imgs");
        // Trailing empty entries are dropped by split, while an empty string still gives one empty
        // entry.
        String[] photos = rawImgs.split(",");
        photoUrls = new ArrayList<>(photos.length);
        for (int i = 0; i < photos.length; i++) {
            String url = photos[i];
            // Entries with "http" anywhere are kept unchanged. Others, such as "/b.jpg", get the
            // fixed host put in front.
            if (!photos[i].contains("http")) {
                url = "http://www.photos.example" + photos[i];
            }
            photoUrls.add(url);
        }
        mBgaPhotoShow.setData(photoUrls);
    }

    /**
     * All loading happens in initView from the arguments, so nothing is fetched here.
     */
    @Override
    protected void initData() {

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
        // The preview is given a save directory on external storage, so write permission comes
        // first.
        PermissionUtils.requestPermissions(_mActivity, new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted() {
                // 跳转到查看大图界面
                File downloadDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerDownload");
                BGAPhotoPreviewActivity.IntentBuilder builder =
                        new BGAPhotoPreviewActivity.IntentBuilder(_mActivity).saveImgDir(downloadDir);
                // One item opens the single-photo preview. More than one opens the full list at
                // the tapped index.
                if (mBgaPhotoShow.getItemCount() == 1) {
                    // 预览单张图片
                    builder.previewPhoto(photoUrls.get(position));
                } else if (mBgaPhotoShow.getItemCount() > 1) {
                    // 预览多张图片
                    builder.previewPhotos(photoUrls).currentPosition(position);
                }

                // Started after either branch has filled the builder.
                startActivity(builder.build());
            }

            @Override
            public void onDenied() {
                showTips("权限被拒绝,请设置应用权限");
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position,
                  ArrayList<String> models) {

    }

    /**
     * Puts imgs into the arguments under "imgs", the key initView reads.
     */
    public static RoomPicFragment newInstance(String imgs) {
        RoomPicFragment fragment = new RoomPicFragment();
        Bundle args = new Bundle();
        args.putString("imgs", imgs);
        fragment.setArguments(args);
        return fragment;
    }
}

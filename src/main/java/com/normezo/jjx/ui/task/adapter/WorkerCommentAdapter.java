/*
 * Binds each worker comment to a row with the author's avatar, name, time, text, two star ratings
 * and a grid of attached photos. The adapter registers itself as the grid's delegate; a tap on a
 * photo asks for write-storage permission and, once it is granted, opens a full-screen preview
 * that can save images to a download folder. Only taps are acted on; the grid's add, move and
 * delete callbacks do nothing.
 */
package com.normezo.jjx.ui.task.adapter;

import android.Manifest;
import android.app.Activity;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.view.View;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normezo.jjx.R;
import com.normezo.jjx.ui.task.bean.WorkerCommentBean;
import com.normezo.jjx.util.GlideUtils;
import com.normezo.jjx.util.PermissionUtils;
import com.normezo.jjx.util.ToastUtils;
import com.normezo.jjx.widget.RatingBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class WorkerCommentAdapter extends BaseQuickAdapter<WorkerCommentBean, BaseViewHolder> implements BGASortableNinePhotoLayout.Delegate {

    /**
     * Needed to request the permission and to start the preview screen when a photo is tapped.
     */
    private Activity activity;
    /**
     * Holds the grid from the most recent bind that had photos; each such bind overwrites it.
     */
    private BGASortableNinePhotoLayout photoLayout;

    public WorkerCommentAdapter(int layoutResId, @Nullable List<WorkerCommentBean> data, Activity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkerCommentBean item) {
        convertComment(helper, item);
    }

    protected void convertComment(BaseViewHolder helper, WorkerCommentBean item) {
        GlideUtils.displayUrlCircle(item.getUser_face(), helper.getView(R.id.iv_head_portrait));

        helper.setText(R.id.tv_user_name, item.getUser_nick())
                .setText(R.id.tv_add_time, item.getAdd_datetime())
                .setText(R.id.tv_content, item.getContent());

        RatingBar rbServiceManner = helper.getView(R.id.rb_service_manner);
        RatingBar rbCapacity = helper.getView(R.id.rb_capacity);
        rbServiceManner.setStar(Float.valueOf(item.getBusiness_num()));
        rbCapacity.setStar(Float.valueOf(item.getServe_num()));

        // img_list must be non-null. When it is empty, the photo grid is cleared in this bind.
        if (!item.getImg_list().isEmpty()) {
            List<String> photoList = new ArrayList<>();
            // An image string containing "http" is kept as it is; any other, such as
            // "/upload/a.jpg", gets the fixed host put in front.
            for (WorkerCommentBean.ImgListBean photo : item.getImg_list()) {
                // relative image paths are served from the app's own host
                photoList.add(photo.getImg().contains("http") ? photo.getImg() : "http://www.app-server.example" + photo.getImg());
            }
            photoLayout = helper.getView(R.id.bga_photo_show);
            // The cast holds because photoList was created as an ArrayList just above.
            photoLayout.setData((ArrayList<String>) photoList);
            photoLayout.setDeleteDrawableResId(0);
            // These grid settings are applied again on each bind because the grid view is reused
            // between comments.
            photoLayout.setDelegate(this);
        } else {
            ((BGASortableNinePhotoLayout) helper.getView(R.id.bga_photo_show)).setData(new ArrayList<String>());
        }
    }

    /**
     * Left empty, so add, exchange and delete events from the grid are ignored.
     */
    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout bgaSortableNinePhotoLayout, View view, int i, ArrayList<String> arrayList) {

    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout bgaSortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> arrayList) {

    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout bgaSortableNinePhotoLayout, View view, int i, String s, ArrayList<String> arrayList) {

    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout bgaSortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // The preview opens only inside onGranted, since its save directory lies on external
        // storage.
        PermissionUtils.requestPermissions(activity, new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted() {
                File downloadDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerDownload");
                BGAPhotoPreviewActivity.IntentBuilder builder = new BGAPhotoPreviewActivity.IntentBuilder(activity)
                        .saveImgDir(downloadDir);
                // One photo opens a single-image preview; more than one opens a swipeable preview
                // of the whole list starting at the tapped index, so position 2 of 5 opens on the
                // third photo.
                if (bgaSortableNinePhotoLayout.getItemCount() == 1) {
                    builder.previewPhoto(models.get(position));
                } else if (bgaSortableNinePhotoLayout.getItemCount() > 1) {
                    builder.previewPhotos(models)
                            .currentPosition(position);
                }
                activity.startActivity(builder.build());
            }

            @Override
            public void onDenied() {
                ToastUtils.showToast("权限被拒绝,请设置应用权限");
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE);

    }
}

/*
 * Shows a voucher status and list loaded through VoucherPresenter, and lets the user collect
 * photos in a grid and upload them as a voucher. Loading starts in onEnterAnimationEnd and the
 * answer arrives in showVoucher. The status button asks for camera and storage permissions and
 * then opens the photo picker; picked or previewed photos reach mBgaPhoto through
 * onActivityResult. Save turns the grid paths into files for uploadVoucherImages; the uploaded
 * image strings come back in showUploadedImages, are joined and sent with uploadVoucherNote, and
 * onUploadDone closes the page. Leaving with photos in the grid asks for confirmation first.
 */
package com.normezo.jjx.ui.mine.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.normezo.jjx.R;
import com.normezo.jjx.decoration.ListDividerDecoration;
import com.normezo.jjx.util.PermissionUtils;
import com.normezo.jjx.base.BaseFragment;
import com.normezo.jjx.ui.mine.adapter.VoucherAdapter;
import com.normezo.jjx.ui.mine.bean.VoucherBean;
import com.normezo.jjx.ui.mine.presenter.VoucherPresenter;
import com.normezo.jjx.ui.mine.wallet.VoucherContract;
import com.normezo.jjx.widget.TipsDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VoucherFragment extends BaseFragment<VoucherPresenter> implements
        BGASortableNinePhotoLayout.Delegate, VoucherContract.VoucherView {

    /**
     * The request codes tell onActivityResult whether a result came from the picker, which appends
     * photos, or from the preview, which replaces the whole set.
     */
    private static final int REQUEST_PICK_PHOTO = 1;
    private static final int REQUEST_PREVIEW_PHOTO = 2;

    @BindView(R.id.iv_child_back)
    ImageView mIvChildBack;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.rv_voucher)
    RecyclerView mRvVoucher;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.bga_photo)
    BGASortableNinePhotoLayout mBgaPhoto;

    /**
     * Built lazily on the first exit attempt with photos and reused by both the back icon and the
     * system back key, so its listeners are set only once.
     */
    private TipsDialog tipsDialog;
    private VoucherAdapter adapter;
    /**
     * Backing list for the adapter; showVoucher replaces it with the server list rather than
     * changing it in place.
     */
    private List<VoucherBean.JoinListBean> joinList;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_voucher;
    }

    @Override
    protected void initView() {
        // Hides the base class title views; this layout supplies its own back icon.
        mRlTitle.setVisibility(View.GONE);
        mViewTitle.setVisibility(View.GONE);
        mPresenter.setContext(_mActivity);
        mBgaPhoto.setDelegate(this);
    }

    @Override
    protected void initData() {
        joinList = new ArrayList<>();
        mRvVoucher.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false));
        mRvVoucher.addItemDecoration(new ListDividerDecoration(_mActivity, LinearLayoutManager.VERTICAL, R.drawable.shape_orderlist_divider));
        adapter = new VoucherAdapter(R.layout.adapter_voucher, joinList);
        mRvVoucher.setAdapter(adapter);
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        // Requests the voucher data once the enter animation ends; the reply arrives in
        // showVoucher.
        mPresenter.loadVouchers();
    }

    public static VoucherFragment newInstance() {
        return new VoucherFragment();
    }

    @Override
    public void showVoucher(VoucherBean voucherBean) {
        // Statuses 0 and 3 enable the button with the same upload label and gradient background.
        // Statuses 1 and 2 disable it with the disabled-style background, so no new upload can
        // start. Any other value leaves the button as it was.
        switch (voucherBean.getStatus()) {
            case 0:
                mTvStatus.setEnabled(true);
                mTvStatus.setText("上传凭证");
                mTvStatus.setBackgroundResource(R.drawable.shape_gradient_btn);
                break;
            case 1:
                mTvStatus.setEnabled(false);
                mTvStatus.setText("审核通过");
                mTvStatus.setBackgroundResource(R.drawable.shape_disable_btn);
                break;
            case 2:
                mTvStatus.setEnabled(false);
                mTvStatus.setText("待审核");
                mTvStatus.setBackgroundResource(R.drawable.shape_disable_btn);
                break;
            case 3:
                mTvStatus.setEnabled(true);
                mTvStatus.setText("上传凭证");
                mTvStatus.setBackgroundResource(R.drawable.shape_gradient_btn);
                break;
        }
        // The field is repointed to the bean's list so that it tracks what the adapter shows.
        joinList = voucherBean.getJoin_list();
        adapter.setNewData(joinList);
    }

    @Override
    public void showUploadedImages(List<String> vouchers) {
        // Joins the image strings with commas and no trailing separator: ["a.jpg", "b.jpg"] gives
        // "a.jpg,b.jpg", and an empty list gives an empty string.
        StringBuilder imageBuilder = new StringBuilder();
        for (int i = 0; i < vouchers.size(); i++) {
            imageBuilder.append(i == 0 ? vouchers.get(i) :
                    "," + vouchers.get(i));
        }
        mPresenter.uploadVoucherNote(imageBuilder.toString());
    }

    @Override
    public void onUploadDone() {
        pop();
    }

    @OnClick({R.id.iv_child_back, R.id.tv_save, R.id.tv_status})
    public void onViewClicked(View view) {
        // Read once for all branches, because whether the grid holds photos decides both the exit
        // confirmation and whether save does anything.
        ArrayList<String> data = mBgaPhoto.getData();
        switch (view.getId()) {
            case R.id.iv_child_back:
                if (!data.isEmpty()) {
                    if (tipsDialog == null) {
                        tipsDialog = TipsDialog.builder(_mActivity)
                                .setOutsideCancelable(true)
                                .hideRightButton()
                                .setContent("图片未保存，是否退出?")
                                .setLeftText("是")
                                .setRightText("否")
                                .setLeftClickListener(v -> {
                                    tipsDialog.dismiss();
                                    pop();
                                }).setRightClickListener(v -> tipsDialog.dismiss());
                    }
                    tipsDialog.show();
                } else {
                    pop();
                }
                break;
            case R.id.tv_save:
                // Save with an empty grid does nothing; otherwise each stored path becomes a File
                // for the presenter's upload.
                if (!data.isEmpty()) {
                    List<File> list = new ArrayList<>();
                    for (int i = 0; i < data.size(); i++) {
                        list.add(new File(data.get(i)));
                    }
                    mPresenter.uploadVoucherImages(list);
                }
                break;
            case R.id.tv_status:
                // Refuses to open the picker once nine photos are in the grid, and shows a tip
                // instead.
                if (mBgaPhoto.getItemCount() >= 9) {
                    showTips("图片最多上传9张");
                    return;
                }
                PermissionUtils.requestPermissions(_mActivity, new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto");
                        // maxChooseCount is the room left in the grid: with a maximum of 9 and 4
                        // photos present, the picker allows 5 more. Photos taken with the camera
                        // are written to a folder on external storage.
                        Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(_mActivity).cameraFileDir(takePhotoDir)
                                .maxChooseCount(mBgaPhoto.getMaxItemCount() - mBgaPhoto.getItemCount())
                                .selectedPhotos(null)
                                .pauseOnScroll(false).build();
                        startActivityForResult(photoPickerIntent, REQUEST_PICK_PHOTO);
                    }

                    @Override
                    public void onDenied() {
                        showTips("权限被拒绝,请设置应用权限");
                    }
                }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker result counts only with RESULT_OK, and it appends to the grid.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_PICK_PHOTO) {
            mBgaPhoto.addMoreData(BGAPhotoPickerActivity.getSelectedPhotos(data));
        } else if (requestCode == REQUEST_PREVIEW_PHOTO) {
            mBgaPhoto.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        // With photos in the grid the key is consumed by returning true, and the same confirmation
        // dialog is shown; otherwise normal back handling runs.
        if (!mBgaPhoto.getData().isEmpty()) {
            if (tipsDialog == null) {
                tipsDialog = TipsDialog.builder(_mActivity)
                        .setOutsideCancelable(true)
                        .hideRightButton()
                        .setContent("图片未保存，是否退出?")
                        .setLeftText("是")
                        .setRightText("否")
                        .setLeftClickListener(view -> {
                            tipsDialog.dismiss();
                            pop();
                        }).setRightClickListener(view -> tipsDialog.dismiss());
            }
            tipsDialog.show();
            return true;
        } else {
            return super.onBackPressedSupport();
        }

    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Deletes straight from the grid, without confirmation.
        mBgaPhoto.removeItem(position);
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int oldPosition, int newPosition, ArrayList<String> models) {

    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Opens the preview at the tapped photo with every grid photo preselected; the result
        // comes back under REQUEST_PREVIEW_PHOTO.
        startActivityForResult(new BGAPhotoPickerPreviewActivity.IntentBuilder(_mActivity)
                .previewPhotos(models)
                .selectedPhotos(models)
                .maxChooseCount(mBgaPhoto.getMaxItemCount())
                .currentPosition(position)
                .isFromTakePhoto(false).build(), REQUEST_PREVIEW_PHOTO);
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {

    }
}

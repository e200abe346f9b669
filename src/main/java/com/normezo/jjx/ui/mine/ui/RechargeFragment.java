/*
 * Submits a recharge for a room: an amount plus up to nine voucher images picked through
 * BGAPhotoPicker. Confirm checks both, then asks the presenter to upload the image files.
 * showCredentialImages joins the returned URLs with commas and calls recharge, and onRecharged
 * closes the screen. The nine-photo layout's delegate callbacks handle deleting and previewing
 * images, and the detail button opens RechargeDetailFragment for the same room.
 */
package com.normezo.jjx.ui.mine.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.normezo.jjx.R;
import com.normezo.jjx.base.BaseFragment;
import com.normezo.jjx.ui.mine.presenter.RechargePresenter;
import com.normezo.jjx.ui.mine.wallet.FeedbackContract;
import com.normezo.jjx.util.PermissionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 充值
 */
public class RechargeFragment extends BaseFragment<RechargePresenter> implements BGASortableNinePhotoLayout.Delegate, FeedbackContract.FeedbackView {
    @BindView(R.id.iv_child_back)
    ImageView mIvChildBack;
    @BindView(R.id.tv_recharge_detail)
    TextView mTvRechargeDetail;
    @BindView(R.id.et_money)
    EditText mEtMoney;
    @BindView(R.id.btn_upload_pic)
    Button mBtnUploadPic;
    @BindView(R.id.bga_photo)
    BGASortableNinePhotoLayout mBgaPhoto;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    Unbinder unbinder;
    /**
     * Read from the arguments in initView and sent to both the detail page and the recharge call.
     */
    private int roomId;
    /**
     * PICK adds newly chosen photos; PREVIEW replaces the whole set with the one returned from the
     * preview screen.
     */
    private static final int REQUEST_CODE_PICK = 1;  //相册选取
    private static final int REQUEST_CODE_PREVIEW = 2;  //浏览

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recharge;
    }

    @Override
    protected void initView() {
        mRlTitle.setVisibility(View.GONE);
        mViewTitle.setVisibility(View.GONE);
        roomId = getArguments().getInt("roomId");
        // Routes delete and tap events on the photo grid to the delegate methods below.
        mBgaPhoto.setDelegate(this);
    }

    @Override
    protected void initData() {
        mPresenter.setContext(_mActivity);

    }

    public static RechargeFragment newInstance(int roomId) {
        RechargeFragment fragment = new RechargeFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("roomId", roomId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick({R.id.iv_child_back, R.id.tv_recharge_detail, R.id.btn_upload_pic, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_child_back:
                pop();
                break;
            case R.id.tv_recharge_detail:
                start(RechargeDetailFragment.newInstance(roomId, 1));
                break;
            case R.id.btn_upload_pic:  //上传图片
                // At nine images the picker is not opened at all.
                if (mBgaPhoto.getItemCount() >= 9) {
                    showTips("图片最多上传9张");
                    return;
                }
                PermissionUtils.requestPermissions(_mActivity, new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto");

                        // The remaining capacity limits the picker: if the layout's maximum is 9
                        // and 4 are added, 5 more can be chosen. Camera shots are stored in a
                        // BGAPhotoPickerTakePhoto folder in external storage.
                        Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(_mActivity).cameraFileDir(takePhotoDir).maxChooseCount(mBgaPhoto.getMaxItemCount() - mBgaPhoto.getItemCount()).selectedPhotos(null).pauseOnScroll(false).build();
                        startActivityForResult(photoPickerIntent, REQUEST_CODE_PICK);
                    }

                    @Override
                    public void onDenied() {
                        showTips("权限被拒绝,请设置应用权限");
                    }
                }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            case R.id.tv_confirm:  //确认充值
                // Only emptiness is checked; the raw text is sent to recharge later, untrimmed.
                if (TextUtils.isEmpty(mEtMoney.getText().toString())) {
                    showTips("请输入充值金额");
                    return;
                }

                // getData returns local file paths in grid order, and the files are built in that
                // order.
                ArrayList<String> images = mBgaPhoto.getData();
                if (images.isEmpty()) {
                    showTips("请上传充值凭证");
                    return;
                }

                //将图片路径转换
                List<File> files = new ArrayList<>();
                for (int i = 0; i < images.size(); i++) {
                    files.add(new File(images.get(i)));
                }

                // Images go first; showCredentialImages then submits the amount with the returned
                // URLs.
                mPresenter.uploadCredentialImages(files);  //先上传图片

                break;
        }
    }

    /***********************************充值凭证******************************/

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picked photos are appended to the grid, while the preview result replaces the grid's
        // contents with the returned list.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_PICK) {
            mBgaPhoto.addMoreData(BGAPhotoPickerActivity.getSelectedPhotos(data));
        } else if (requestCode == REQUEST_CODE_PREVIEW) {
            mBgaPhoto.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
        }
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

    }

    /**
     * Left empty; photos are added only through the upload button.
     */
    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {

    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Removes the photo from the grid, so it is not uploaded at confirm.
        mBgaPhoto.removeItem(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Opens a preview of every current photo at the tapped position, with all of them marked
        // selected; its result comes back under REQUEST_CODE_PREVIEW.
        startActivityForResult(new BGAPhotoPickerPreviewActivity.IntentBuilder(_mActivity).previewPhotos(models).selectedPhotos(models).maxChooseCount(mBgaPhoto.getMaxItemCount()).currentPosition(position).isFromTakePhoto(false).build(), REQUEST_CODE_PREVIEW);
    }


    @Override
    public void showCredentialImages(List<String> imagesUrl) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < imagesUrl.size(); i++) {
            sb.append(i == 0 ? imagesUrl.get(i) : "," + imagesUrl.get(i));
        }
        mPresenter.recharge(roomId, mEtMoney.getText().toString(), sb.toString());
    }

    /**
     * Called through FeedbackView after the recharge call; it pops this fragment.
     */
    @Override
    public void onRecharged() {
        pop();
    }
}

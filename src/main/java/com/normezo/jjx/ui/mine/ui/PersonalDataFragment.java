/*
 * Edits the user's profile: nickname, real name, ID card number, job number, avatar, and the front
 * and back ID card images, all prefilled from UserManager in initView. Tapping an image sets
 * uploadTarget and opens a bottom dialog offering camera or gallery. Either choice is passed
 * through the system crop activity, and the cropped bitmap is shown and saved to a file in
 * pendingFiles. Save sends the pending files one at a time through the presenter: showAvatarUrl
 * receives each URL and starts the next upload. saveProfile runs only once no file is pending, and
 * the presenter's onProfileSaved callback closes the screen.
 */
package com.normezo.jjx.ui.mine.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.normezo.jjx.R;
import com.normezo.jjx.user.UserManager;
import com.normezo.jjx.base.BaseFragment;
import com.normezo.jjx.ui.mine.presenter.UserInfoPresenter;
import com.normezo.jjx.ui.mine.wallet.ProfileSubmitContract;
import com.normezo.jjx.util.FileUtils;
import com.normezo.jjx.util.GlideUtils;
import com.normezo.jjx.util.PermissionUtils;
import com.normezo.jjx.widget.UploadPicDialog;

import java.io.File;

/**
 * @Description: 个人数据
 */
public class PersonalDataFragment extends BaseFragment<UserInfoPresenter> implements ProfileSubmitContract.ProfileSubmitView {

    /**
     * Bound by PersonalDataFragment_ViewBinding; the back, save, avatar, change-avatar and both
     * card image views also route their clicks to onViewClicked.
     */
    @BindView(R.id.iv_child_back)
    ImageView mIvChildBack;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.iv_head_portrait)
    ImageView mIvHeadPortrait;
    @BindView(R.id.tv_update_face)
    TextView mTvUpdateFace;
    @BindView(R.id.et_nick)
    EditText mEtNick;
    @BindView(R.id.et_truename)
    EditText mEtTrueName;
    @BindView(R.id.et_usercard)
    EditText mEtUserCard;
    @BindView(R.id.et_user_job_num)
    EditText mEtUserJobNum;
    @BindView(R.id.iv_usercard_zm)
    ImageView mIvUserCardZm;
    @BindView(R.id.iv_usercard_fm)
    ImageView mIvUserCardFm;
    /**
     * These codes tell results apart in onActivityResult: PICK and CAMERA results both lead into
     * the crop step, and CROP delivers the final bitmap.
     */
    private static final int REQUEST_CODE_PICK = 1;  //相册选取
    private static final int REQUEST_CODE_CAMERA = 2;  //照相机
    private static final int REQUEST_CODE_CROP = 3;  //裁切图片

    /**
     * Built on the first showUploadDialog call and reused afterwards, so its three listeners are
     * attached only once.
     */
    private UploadPicDialog uploadPicDialog;
    /**
     * Holds the camera output file for the crop step.
     */
    private File imageFile;
    /**
     * Saved cropped files not yet uploaded, indexed by uploadTarget. Save uploads them first
     * instead of saving the profile directly.
     */
    private File[] pendingFiles = new File[4];
    /**
     * Server URLs for the three images, seeded from UserManager and replaced by showAvatarUrl
     * after an upload; both saveProfile calls send all three, so an image that was not re-picked
     * keeps its stored URL.
     */
    private String headPortraitUrl = "";
    private String userCardZmUrl = "";
    private String userCardFmUrl = "";
    /**
     * Which image the current pick flow is for, chosen by the tapped view before the dialog opens.
     * It stays set through camera or gallery and crop, so only one flow can run at a time; save
     * moves it to each pending slot in turn for upload and showAvatarUrl. At 0 a crop result is
     * not stored and no URL changes.
     */
    private int uploadTarget = 0;   //1--头像，2--身份证正面，3--身份证反面

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal_data;
    }


    /**
     * The base title bar is hidden. Each stored image is loaded only when its URL is non-empty,
     * and the text fields are filled from the same UserManager values.
     */
    @Override
    protected void initView() {
        mRlTitle.setVisibility(View.GONE);
        mViewTitle.setVisibility(View.GONE);

        headPortraitUrl = UserManager.getUserFace();
        // An empty URL leaves the layout's default image in the view.
        if (!TextUtils.isEmpty(headPortraitUrl)) {
            GlideUtils.displayUrlCircle(UserManager.getUserFace(), mIvHeadPortrait);
        }

        userCardZmUrl = UserManager.getCardFrontImg();
        if (!TextUtils.isEmpty(userCardZmUrl)) {
            GlideUtils.displayUrl(UserManager.getCardFrontImg(), mIvUserCardZm);
        }

        userCardFmUrl = UserManager.getCardBackImg();
        if (!TextUtils.isEmpty(userCardFmUrl)) {
            GlideUtils.displayUrl(UserManager.getCardBackImg(), mIvUserCardFm);
        }

        mEtNick.setText(UserManager.getUserNick());
        mEtTrueName.setText(UserManager.getTrueName());
        mEtUserCard.setText(UserManager.getCard());
        mEtUserJobNum.setText(UserManager.getJobNum());
        mPresenter.setContext(_mActivity);
    }

    /**
     * Nothing is loaded here; every value comes from UserManager in initView.
     */
    @Override
    protected void initData() {

    }

    /**
     * Called by the presenter through ProfileSubmitView; it pops this fragment off the stack.
     */
    @Override
    public void onProfileSaved() {
        pop();
    }


    /**
     * Each image tap overwrites uploadTarget before the dialog opens, so the crop that follows is
     * stored for the image tapped last.
     */
    @OnClick({R.id.iv_child_back, R.id.iv_head_portrait, R.id.iv_usercard_zm, R.id.iv_usercard_fm, R.id.tv_update_face, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_child_back:
                pop();
                break;
            case R.id.iv_head_portrait:  //头像
            case R.id.tv_update_face:  //更换头像
                // The avatar image and the change-avatar text both select target 1.
                uploadTarget = 1;
                showUploadDialog();
                break;
            case R.id.iv_usercard_zm:  //身份证正面
                uploadTarget = 2;
                showUploadDialog();
                break;
            case R.id.iv_usercard_fm:  //身份证反面
                uploadTarget = 3;
                showUploadDialog();
                break;
            case R.id.tv_save:  //保存
                // With cropped images pending, they are uploaded one at a time and showAvatarUrl
                // finishes the save once none is left. Otherwise the profile is saved with the
                // current URLs.
                int target = nextPendingTarget();
                // Example: with the avatar and card back pending (slots 1 and 3), save uploads
                // slot 1. showAvatarUrl stores the avatar URL, clears slot 1 and uploads slot 3,
                // and the URL for slot 3 then leads to saveProfile.
                if (target != 0) {
                    uploadTarget = target;
                    mPresenter.uploadAvatar(pendingFiles[target]);
                } else {
                    // The card back URL, userCardFmUrl, comes before the front URL in this call
                    // and in the one in showAvatarUrl. The text fields are trimmed.
                    mPresenter.saveProfile(mEtNick.getText().toString().trim(), headPortraitUrl, mEtTrueName.getText().toString().trim(), mEtUserCard.getText().toString().trim(), userCardFmUrl, userCardZmUrl, mEtUserJobNum.getText().toString().trim());
                }
                break;
        }
    }

    /**
     * The presenter calls this with the URL of the file just uploaded. uploadTarget must still
     * name that slot, because a tap on another image before the callback changes which URL is
     * replaced.
     */
    @Override
    public void showAvatarUrl(String url) {
        // The URL lands in the slot being uploaded; the other two keep their values.
        if (uploadTarget == 1) {
            headPortraitUrl = url;
        } else if (uploadTarget == 2) {
            userCardZmUrl = url;
        } else if (uploadTarget == 3) {
            userCardFmUrl = url;
        }
        // Clearing the slot is what moves the chain forward: nextPendingTarget then returns the
        // next filled slot or 0.
        pendingFiles[uploadTarget] = null;
        int next = nextPendingTarget();
        if (next != 0) {
            uploadTarget = next;
            mPresenter.uploadAvatar(pendingFiles[next]);
            return;
        }
        // Reached only when slots 1 to 3 are all empty, so every picked image now has a server
        // URL.
        mPresenter.saveProfile(mEtNick.getText().toString().trim(), headPortraitUrl, mEtTrueName.getText().toString().trim(), mEtUserCard.getText().toString().trim(), userCardFmUrl, userCardZmUrl, mEtUserJobNum.getText().toString().trim());
    }


    /**
     * Scans slots 1 to 3 in order and returns the lowest filled index, or 0 when none is filled.
     * Uploads therefore always go in the order avatar, card front, card back.
     */
    private int nextPendingTarget() {
        for (int i = 1; i <= 3; i++) {
            if (pendingFiles[i] != null) {
                return i;
            }
        }
        return 0;
    }

    /*****************************上传图片******************************/

    private void showUploadDialog() {
        // The dialog is created lazily; the lambdas read uploadPicDialog only when clicked, after
        // the assignment has completed.
        if (uploadPicDialog == null) {
            uploadPicDialog = UploadPicDialog.builder(_mActivity)
                    .setGravity(Gravity.BOTTOM)
                    .setAnimation(R.style.BottomInDialogAnim)
                    .build()
                    .setTakeapicClickListener(view -> {
                        // The dialog is dismissed before the camera or gallery starts, so it is
                        // gone when the result returns.
                        uploadPicDialog.dismiss();
                        openCamera();
                    })
                    .setPhotoAlbumClickListener(view -> {
                        uploadPicDialog.dismiss();
                        openGallery();
                    })
                    .setCancelClickListener(view -> uploadPicDialog.dismiss());
        }
        uploadPicDialog.show();
    }

    /*******************************打开相册拍照******************************/
    //调用相机
    private void openCamera() {
        // Asks for the CAMERA and WRITE_EXTERNAL_STORAGE permissions; the capture starts only in
        // onGranted, and a denial just shows a tip.
        PermissionUtils.requestPermissions(_mActivity, new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted() {
                // A timestamped name gives each capture a new file in the external storage root.
                // imageFile keeps the path so that the crop step can reopen it.
                imageFile = new File(Environment.getExternalStorageDirectory().getPath(), System.currentTimeMillis() + ".jpg");
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // From API 24, file URIs passed to another app raise FileUriExposedException. A
                // FileProvider content URI is used instead, with write access granted so the
                // camera can fill it; older versions use a plain file URI.
                if (Build.VERSION.SDK_INT >= 24) {
                    intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(_mActivity, _mActivity.getPackageName() + ".fileprovider", imageFile));
                } else {
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(imageFile));
                }
                startActivityForResult(intent, REQUEST_CODE_CAMERA);
            }

            @Override
            public void onDenied() {
                showTips("权限被拒绝,请设置应用权限");
            }
        }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    //调用相册
    private void openGallery() {
        // Asks only for storage permission. ACTION_PICK on external images returns a content URI
        // in data.getData(), which goes straight to crop.
        PermissionUtils.requestPermissions(_mActivity, new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted() {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, REQUEST_CODE_PICK);
            }

            @Override
            public void onDenied() {
                showTips("权限被拒绝,请设置应用权限");
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE);

    }

    //调用裁剪工具
    private void cropImage(Uri uri) {
        // The extras ask the cropper for a 1:1 crop scaled to 200 x 200. With return-data set, the
        // bitmap comes back in the result's "data" extra instead of being written to a file. The
        // read and write grant flags let the cropper open content URIs.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, REQUEST_CODE_CROP);
    }

    /**
     * Chains pick or camera, then crop, then save. uploadTarget is not touched here, so the slot
     * chosen before the dialog opened decides where the result goes.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_PICK:
                // A cancelled pick or capture starts no crop, so nothing becomes pending.
                if (resultCode == Activity.RESULT_OK) {
                    cropImage(data.getData());
                }
                break;

            case REQUEST_CODE_CAMERA:
                if (resultCode == Activity.RESULT_OK) {
                    if (Build.VERSION.SDK_INT >= 24) {
                        // Rebuilds the same URI the camera wrote to; the authority must match the
                        // one used in openCamera, or getUriForFile fails.
                        cropImage(FileProvider.getUriForFile(_mActivity, _mActivity.getPackageName() + ".fileprovider", imageFile));
                    } else {
                        cropImage(Uri.fromFile(imageFile));
                    }
                }
                break;
            case REQUEST_CODE_CROP:
                //裁剪后的图片
                if (data != null) {
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        // The bitmap is shown at once and saved under a per-target name. The saved
                        // file is then kept as pending for that target.
                        Bitmap bitmap = extras.getParcelable("data");
                        // Each target saves under its own file name. A new crop for the same
                        // target replaces that slot's pending file, and the other slots are left
                        // as they are.
                        if (uploadTarget == 1) {
                            GlideUtils.displayBitmap(bitmap, mIvHeadPortrait);
                            String fileName = FileUtils.saveBitmap("headPortrait", bitmap);
                            pendingFiles[1] = new File(fileName);
                        } else if (uploadTarget == 2) {
                            GlideUtils.displayBitmap(bitmap, mIvUserCardZm);
                            String fileName = FileUtils.saveBitmap("userCardZm", bitmap);
                            pendingFiles[2] = new File(fileName);
                        } else if (uploadTarget == 3) {
                            GlideUtils.displayBitmap(bitmap, mIvUserCardFm);
                            String fileName = FileUtils.saveBitmap("userCardFm", bitmap);
                            pendingFiles[3] = new File(fileName);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Needs no arguments; all state comes from UserManager.
     */
    public static PersonalDataFragment newInstance() {
        return new PersonalDataFragment();
    }
}

/*
 * Form for adding one bill record to a room. newInstance stores type and roomId as arguments, and
 * initView reads them back to choose the labels. For any type other than 1, initView also turns
 * the name field into a picker for the worker list, and the chosen worker comes back through
 * onFragmentResult. Saving either submits at once or first has the presenter upload the picked
 * photos; showBillImages then joins the returned paths and submits. onBillAdded posts a room-list
 * refresh and closes the screen. Photo picking and preview run in external activities whose
 * results arrive in onActivityResult.
 */
package com.normezo.jjx.ui.mine.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.normezo.jjx.R;
import com.normezo.jjx.base.BaseFragment;
import com.normezo.jjx.ui.mine.presenter.BillAddPresenter;
import com.normezo.jjx.ui.mine.support.RefreshRoomListEvent;
import com.normezo.jjx.ui.mine.wallet.IdentityAuthContract;
import com.normezo.jjx.ui.task.ui.WorkerListFragment;
import com.normezo.jjx.util.PermissionUtils;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ChargeAccountFragment extends BaseFragment<BillAddPresenter> implements BGASortableNinePhotoLayout.Delegate, IdentityAuthContract.IdentityAuthView {

    /**
     * onActivityResult tells the picker result from the preview result by these request codes, so
     * the two values must stay distinct.
     */
    private static final int REQUEST_PICK_PHOTO = 1;
    private static final int REQUEST_PREVIEW_PHOTO = 2;

    @BindView(R.id.iv_child_back)
    ImageView mIvChildBack;
    @BindView(R.id.tv_child_title)
    TextView mTvChildTitle;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.et_task_name)
    EditText mEtTaskName;
    @BindView(R.id.et_task_single_price)
    EditText mEtTaskSinglePrice;
    @BindView(R.id.et_task_num)
    EditText mEtTaskNum;
    @BindView(R.id.tv_user_name_desc)
    TextView mTvUserNameDesc;
    @BindView(R.id.et_user_name)
    EditText mEtUserName;
    @BindView(R.id.tv_user_phone)
    TextView mTvUserPhone;
    @BindView(R.id.et_user_phone)
    EditText mEtUserPhone;
    @BindView(R.id.tv_task_info)
    TextView mTvTaskInfo;
    @BindView(R.id.et_task_info)
    EditText mEtTaskInfo;
    @BindView(R.id.btn_upload_pic)
    Button mBtnUploadPic;
    @BindView(R.id.bga_photo)
    BGASortableNinePhotoLayout mBgaPhoto;

    /**
     * Read from the arguments in initView. The value 1 keeps the name field typed by hand, and any
     * other value makes it pick a worker. addBill receives the value unchanged.
     */
    private int type;
    private int roomId;
    /**
     * Set only by onFragmentResult, so a type 1 submit, or any submit made before a worker is
     * picked, sends null here.
     */
    private String workerId;
    private String workerName;

    /**
     * The "type" and "roomId" keys must match the keys initView reads back.
     */
    public static ChargeAccountFragment newInstance(int type, int roomId) {
        ChargeAccountFragment fragment = new ChargeAccountFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("roomId", roomId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_charge_account;
    }

    @Override
    protected void initView() {
        // Hides the base fragment's title bar; this screen uses its own back and title views from
        // the layout.
        mRlTitle.setVisibility(View.GONE);
        mViewTitle.setVisibility(View.GONE);
        type = getArguments().getInt("type");
        roomId = getArguments().getInt("roomId");
        // A type of 1 only sets the two labels. Every other value also turns the name field into a
        // button for picking a worker.
        if (1 == type) {
            mTvChildTitle.setText("入账");
            mTvUserNameDesc.setText("客户姓名：");
        } else {
            mTvChildTitle.setText("记支出");
            mTvUserNameDesc.setText("关联师傅：");
            // With focus turned off, a tap opens no keyboard and goes to the click listener, which
            // starts the worker list for a result with request code 0.
            mEtUserName.setFocusable(false);
            mEtUserName.setFocusableInTouchMode(false);
            mEtUserName.setOnClickListener(v -> startForResult(WorkerListFragment.newInstance(0, 0), 0));
        }
        // The presenter gets the activity here, before any save tap can reach uploadBillImages or
        // addBill.
        mPresenter.setContext(_mActivity);
        mBgaPhoto.setDelegate(this);
    }

    @Override
    protected void initData() {

    }

    /**
     * Neither requestCode nor resultCode is checked, so any non-null result bundle overwrites
     * workerId and workerName and puts the name in the field. A missing key yields null.
     */
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        if (data != null) {
            workerId = data.getString("workerId");
            workerName = data.getString("workerName");
            mEtUserName.setText(workerName);
        }
    }

    @OnClick({R.id.iv_child_back, R.id.tv_save, R.id.btn_upload_pic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_child_back:
                pop();
                break;
            case R.id.tv_save:
                // picked photos are uploaded first; submitting follows once their paths come back
                ArrayList<String> data = mBgaPhoto.getData();
                // With no photos, submit runs at once with an empty path string. Otherwise the
                // presenter uploads the files, and showBillImages submits with the returned
                // paths.
                if (!data.isEmpty()) {
                    // Paths become Files in grid order, so the upload list follows the order shown
                    // in the grid.
                    List<File> files = new ArrayList();
                    for (int i = 0; i < data.size(); i++) {
                        files.add(new File(data.get(i)));
                    }
                    mPresenter.uploadBillImages(files);
                } else {
                    submit("");
                }
                break;
            case R.id.btn_upload_pic:
                // With 9 photos already in the grid, the tap only shows a tip and stops before
                // asking for permissions.
                if (mBgaPhoto.getItemCount() >= 9) {
                    showTips("图片最多上传9张");
                    break;
                }
                // The picker starts only after both camera and external-storage write permissions
                // are granted; if they are denied, a tip is shown instead.
                PermissionUtils.requestPermissions(_mActivity, new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        // Photos taken with the camera are written to this folder under the
                        // external storage root.
                        File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto");
                        // The picker may choose only the remaining room in the grid: with a
                        // maximum of 9 and 4 photos present, at most 5 more.
                        Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(_mActivity)
                                .cameraFileDir(takePhotoDir)
                                .maxChooseCount(mBgaPhoto.getMaxItemCount() - mBgaPhoto.getItemCount())
                                .selectedPhotos(null)
                                .pauseOnScroll(false)
                                .build();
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

    /**
     * Reads every field at the moment it is called. After a photo upload, this means the text as
     * it stands when the paths return. Raw strings go to addBill without checks, together with
     * roomId, type and workerId.
     */
    private void submit(String imagePaths) {
        String taskName = mEtTaskName.getText().toString();
        String taskSinglePrice = mEtTaskSinglePrice.getText().toString();
        String taskNum = mEtTaskNum.getText().toString();
        String userName = mEtUserName.getText().toString();
        String userPhone = mEtUserPhone.getText().toString();
        String taskInfo = mEtTaskInfo.getText().toString();
        mPresenter.addBill(roomId, taskName, taskSinglePrice, taskNum, userName, userPhone, taskInfo, type, workerId, imagePaths);
    }

    /**
     * Joins the paths with commas and no trailing comma. For example, ["a.jpg","b.jpg"] becomes
     * "a.jpg,b.jpg", and an empty list becomes "".
     */
    @Override
    public void showBillImages(List<String> imagePaths) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < imagePaths.size(); i++) {
            sb.append(i == 0 ? imagePaths.get(i) : "," + imagePaths.get(i));
        }
        submit(sb.toString());
    }

    @Override
    public void onBillAdded() {
        // The event goes out on the activity-scoped bus before pop, so a list screen in the same
        // activity can reload.
        EventBusActivityScope.getDefault(_mActivity).post(new RefreshRoomListEvent());
        pop();
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Removes only the grid item; nothing else in the fragment holds the photo list.
        mBgaPhoto.removeItem(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // The preview receives the current list both as the photos to show and as the selected
        // set; its result replaces the grid in onActivityResult.
        startActivityForResult(new BGAPhotoPickerPreviewActivity.IntentBuilder(_mActivity)
                .previewPhotos(models)
                .selectedPhotos(models)
                .maxChooseCount(mBgaPhoto.getMaxItemCount())
                .currentPosition(position)
                .isFromTakePhoto(false)
                .build(), REQUEST_PREVIEW_PHOTO);
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results are appended only when the result is RESULT_OK. A preview result replaces
        // the whole grid with the photos still selected there.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_PICK_PHOTO) {
            mBgaPhoto.addMoreData(BGAPhotoPickerActivity.getSelectedPhotos(data));
        } else if (requestCode == REQUEST_PREVIEW_PHOTO) {
            mBgaPhoto.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
        }
    }
}

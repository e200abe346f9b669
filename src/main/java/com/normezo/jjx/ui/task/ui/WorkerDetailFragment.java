/*
 * Shows one worker's profile, ratings and comment count, and offers the action that the loaded
 * status allows: invite, select, or rate with photos. onEnterAnimationEnd reads the arguments set
 * by newInstance and asks WorkerPresenter for the detail and the comments, which come back through
 * showWorkerDetail and showComments. showWorkerDetail keeps the bean in workerDetail, and
 * onViewClicked later switches on that bean's status for the tv_select click. Rating with photos
 * takes two steps: uploadImages first, then showImages joins the returned URLs and calls
 * assessWorker. onWorkerSelected and onSubmitSuccess post RefreshTaskDetailEvent and pop back.
 */
package com.normezo.jjx.ui.task.ui;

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
import com.normezo.jjx.util.GlideUtils;
import com.normezo.jjx.util.PermissionUtils;
import com.normezo.jjx.util.ResourceUtils;
import com.normezo.jjx.base.BaseFragment;
import com.normezo.jjx.ui.task.bean.WorkerCommentBean;
import com.normezo.jjx.ui.task.bean.WorkerDetailBean;
import com.normezo.jjx.ui.task.contract.WorkerDetailContract;
import com.normezo.jjx.ui.task.event.RefreshTaskDetailEvent;
import com.normezo.jjx.ui.task.presenter.WorkerPresenter;
import com.normezo.jjx.widget.RatingBar;
import com.normezo.jjx.widget.TipsDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

public class WorkerDetailFragment extends BaseFragment<WorkerPresenter> implements BGASortableNinePhotoLayout.Delegate, WorkerDetailContract.WorkerDetailView {

    /**
     * Request code for the photo picker; onActivityResult appends its photos only when it matches
     * and the result is RESULT_OK.
     */
    private static final int requestChoosePhoto = 1;

    /**
     * Request code for the preview screen; onActivityResult replaces the whole grid with that
     * screen's selection.
     */
    private static final int requestPreviewPhoto = 2;

    @BindView(R.id.iv_head_portrait)
    ImageView mIvHeadPortrait;
    @BindView(R.id.tv_nick)
    TextView mTvNick;
    @BindView(R.id.tv_myrole_desc)
    TextView mTvMyroleDesc;
    @BindView(R.id.tv_myrole)
    TextView mTvMyrole;
    @BindView(R.id.tv_service_manner_desc)
    TextView mTvServiceMannerDesc;
    @BindView(R.id.rb_service_manner)
    RatingBar mRbServiceManner;
    @BindView(R.id.tv_service_manner_grade)
    TextView mTvServiceMannerGrade;
    @BindView(R.id.tv_capacity_desc)
    TextView mTvCapacityDesc;
    @BindView(R.id.rb_capacity)
    RatingBar mRbCapacity;
    @BindView(R.id.tv_capacity_grade)
    TextView mTvCapacityGrade;
    @BindView(R.id.tv_select)
    TextView mTvSelect;
    @BindView(R.id.et_assess)
    EditText mEtAssess;
    @BindView(R.id.btn_upload_pic)
    Button mBtnUploadPic;
    @BindView(R.id.bga_photo)
    BGASortableNinePhotoLayout mBgaPhoto;
    @BindView(R.id.tv_comment_num)
    TextView mTvCommentNum;
    @BindView(R.id.tv_look_comment)
    TextView mTvLookComment;
    /**
     * Read from the arguments in onEnterAnimationEnd and passed to the load, invite, select and
     * assess calls and to WorkerCommentFragment.
     */
    private String workerUserId;
    /**
     * Null until showWorkerDetail runs; onViewClicked reads its status when tv_select is clicked.
     */
    private WorkerDetailBean workerDetail;
    /**
     * Holds 0 when no task was given, because getInt defaults to 0.
     */
    private int taskId;
    /**
     * Kept in a field so the dialog's own button listeners can dismiss it.
     */
    private TipsDialog tipsDialog;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worker_detail;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        mTvTitle.setText("师傅信息");
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        // The arguments are read here, not in initView, so nothing is loaded until the enter
        // animation has finished.
        workerUserId = getArguments().getString("workerUserId");
        taskId = getArguments().getInt("taskId");
        // The presenter receives the activity as its context before any load call.
        mPresenter.setContext(_mActivity);
        // A taskId of 0 is sent as an empty string, and any other value as its decimal text, e.g.
        // 12 becomes "12".
        mPresenter.loadWorkerDetail(workerUserId, taskId != 0 ? String.valueOf(taskId) : "");
        mPresenter.loadComments(workerUserId);
    }

    @Override
    public void showWorkerDetail(WorkerDetailBean workerDetailBean) {
        // Stored so that later clicks act on the same status that this render used.
        workerDetail = workerDetailBean;

        GlideUtils.displayUrlCircle(workerDetailBean.getUser_face(), mIvHeadPortrait);
        mTvNick.setText(workerDetailBean.getUser_nick());
        mTvMyrole.setText(workerDetailBean.getRole_str());

        // Each status sets the tv_select label and state, whether the two rating bars take
        // touches, and whether the grade texts show. Statuses 1, 2, 4 and 5 show the stored scores
        // read-only with their grade texts; 7 opens an empty, clickable rating form with a comment
        // field and photo grid; 8 shows the stored stars without grade texts; any other value only
        // hides tv_select.
        switch (workerDetailBean.getStatus()) {
            case 1:
                mTvSelect.setVisibility(View.GONE);
                mRbServiceManner.setClickable(false);
                mRbCapacity.setClickable(false);
                //显示星
                mRbServiceManner.setStar(workerDetailBean.getServe_integral_num());
                // The score is joined to a unit character, e.g. a score of 4 shows as "4分".
                mTvServiceMannerGrade.setText(workerDetailBean.getServe_integral_num() + "分");
                mTvServiceMannerGrade.setVisibility(View.VISIBLE);
                mRbCapacity.setStar(workerDetailBean.getAbility_integral_num());
                mTvCapacityGrade.setText(workerDetailBean.getAbility_integral_num() + "分");
                mTvCapacityGrade.setVisibility(View.VISIBLE);
                break;
            case 2:
                mTvSelect.setVisibility(View.VISIBLE);
                mTvSelect.setText("选为中标方");
                mRbServiceManner.setClickable(false);
                mRbCapacity.setClickable(false);
                //显示星
                mRbServiceManner.setStar(workerDetailBean.getServe_integral_num());
                mTvServiceMannerGrade.setText(workerDetailBean.getServe_integral_num() + "分");
                mTvServiceMannerGrade.setVisibility(View.VISIBLE);
                mRbCapacity.setStar(workerDetailBean.getAbility_integral_num());
                mTvCapacityGrade.setText(workerDetailBean.getAbility_integral_num() + "分");
                mTvCapacityGrade.setVisibility(View.VISIBLE);
                break;
            case 4:
                mTvSelect.setVisibility(View.VISIBLE);
                mTvSelect.setText("已邀请");
                // Disabled and greyed, so clicking it does not reach onViewClicked.
                mTvSelect.setEnabled(false);
                mTvSelect.setBackgroundColor(ResourceUtils.getColor(R.color.color_CCCCCC));
                mRbServiceManner.setClickable(false);
                mRbCapacity.setClickable(false);
                //显示星
                mRbServiceManner.setStar(workerDetailBean.getServe_integral_num());
                mTvServiceMannerGrade.setText(workerDetailBean.getServe_integral_num() + "分");
                mTvServiceMannerGrade.setVisibility(View.VISIBLE);
                mRbCapacity.setStar(workerDetailBean.getAbility_integral_num());
                mTvCapacityGrade.setText(workerDetailBean.getAbility_integral_num() + "分");
                mTvCapacityGrade.setVisibility(View.VISIBLE);
                break;
            case 5:
                mTvSelect.setVisibility(View.VISIBLE);
                mTvSelect.setText("邀请投标");
                mRbServiceManner.setClickable(false);
                mRbCapacity.setClickable(false);
                //显示星
                mRbServiceManner.setStar(workerDetailBean.getServe_integral_num());
                mTvServiceMannerGrade.setText(workerDetailBean.getServe_integral_num() + "分");
                mTvServiceMannerGrade.setVisibility(View.VISIBLE);
                mRbCapacity.setStar(workerDetailBean.getAbility_integral_num());
                mTvCapacityGrade.setText(workerDetailBean.getAbility_integral_num() + "分");
                mTvCapacityGrade.setVisibility(View.VISIBLE);
                break;
            case 7:
                mTvSelect.setVisibility(View.VISIBLE);
                mTvSelect.setText("提交评价");
                // Explicitly enabled and given the gradient background, unlike the disabled grey
                // of statuses 4 and 8.
                mTvSelect.setEnabled(true);
                mTvSelect.setBackgroundResource(R.drawable.shape_gradient_btn);
                mRbServiceManner.setClickable(true);
                mRbCapacity.setClickable(true);
                // Both bars start at 0, so the submit check in onViewClicked rejects a form the
                // user has not touched.
                mRbServiceManner.setStar(0);
                mTvServiceMannerGrade.setVisibility(View.GONE);
                mRbCapacity.setStar(0);
                mTvCapacityGrade.setVisibility(View.GONE);
                mEtAssess.setVisibility(View.VISIBLE);
                mBtnUploadPic.setVisibility(View.VISIBLE);
                mBgaPhoto.setVisibility(View.VISIBLE);
                // Only this status registers the fragment as the grid's delegate, so the delete
                // and preview callbacks work only here.
                mBgaPhoto.setDelegate(this);
                break;
            case 8:
                mTvSelect.setVisibility(View.VISIBLE);
                mTvSelect.setText("已评价");
                mTvSelect.setEnabled(false);
                mTvSelect.setBackgroundColor(ResourceUtils.getColor(R.color.color_CCCCCC));
                mRbServiceManner.setClickable(false);
                mRbCapacity.setClickable(false);
                //显示星
                mRbServiceManner.setStar(workerDetailBean.getServe_integral_num());
                mTvServiceMannerGrade.setVisibility(View.GONE);
                mRbCapacity.setStar(workerDetailBean.getAbility_integral_num());
                mTvCapacityGrade.setVisibility(View.GONE);
                break;
            default:
                mTvSelect.setVisibility(View.GONE);
                break;

        }
    }

    @Override
    public void onWorkerSelected() {
        // Same exit path as onSubmitSuccess: a RefreshTaskDetailEvent so the previous screen can reload,
        // then pop().
        EventBusActivityScope.getDefault(_mActivity).post(new RefreshTaskDetailEvent());
        pop();
    }

    @Override
    public void onWorkerInvited() {
        // Gives the button the same look as a status-4 render without reloading the detail.
        mTvSelect.setEnabled(false);
        mTvSelect.setBackgroundColor(ResourceUtils.getColor(R.color.color_CCCCCC));
        mTvSelect.setText("已邀请");
    }

    @Override
    public void onSubmitSuccess() {
        EventBusActivityScope.getDefault(_mActivity).post(new RefreshTaskDetailEvent());
        pop();
    }

    @OnClick({R.id.tv_select, R.id.btn_upload_pic, R.id.tv_look_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_select:
                // Uses the status stored by showWorkerDetail; any status other than 5, 2 or 7 does
                // nothing on this click.
                switch (workerDetail.getStatus()) {
                    case 5:
                        // The left button dismisses the dialog and then sends the invite; the
                        // right button only dismisses it.
                        tipsDialog = TipsDialog.builder(_mActivity)
                                .hideRightButton()
                                .setContent("确认邀请他投标吗？")
                                .setLeftTextWithColor("确定", ResourceUtils.getColor(R.color.color_FF7718))
                                .setRightTextWithColor("再想想", ResourceUtils.getColor(R.color.color_1A1A1A))
                                .setLeftClickListener(v -> {
                                    tipsDialog.dismiss();
                                    mPresenter.inviteWorker(workerUserId, taskId);
                                })
                                .setRightClickListener(v -> tipsDialog.dismiss());
                        tipsDialog.show();
                        break;
                    case 2:
                        // Same dialog shape as the invite case, but the left button calls
                        // selectWorker, whose success reaches onWorkerSelected.
                        tipsDialog = TipsDialog.builder(_mActivity)
                                .hideRightButton()
                                .setContent("确认选为中标方吗？")
                                .setLeftTextWithColor("确定", ResourceUtils.getColor(R.color.color_FF7718))
                                .setRightTextWithColor("再想想", ResourceUtils.getColor(R.color.color_1A1A1A))
                                .setLeftClickListener(v -> {
                                    tipsDialog.dismiss();
                                    mPresenter.selectWorker(workerUserId, taskId);
                                })
                                .setRightClickListener(v -> tipsDialog.dismiss());
                        tipsDialog.show();
                        break;
                    case 7:
                        //提交评价
                        float serviceStars = mRbServiceManner.getStarStep();
                        float abilityStars = mRbCapacity.getStarStep();
                        if (serviceStars <= 0 || abilityStars <= 0) {
                            showTips("请打分");
                            return;
                        }

                        // With photos, only the upload starts here, and assessWorker runs later
                        // from showImages with the returned URLs. Without photos, it is submitted
                        // at once with an empty image string.
                        ArrayList<String> data = mBgaPhoto.getData();
                        if (!data.isEmpty()) {
                            List<File> files = new ArrayList<>();
                            for (int i = 0; i < data.size(); i++) {
                                files.add(new File(data.get(i)));
                            }
                            mPresenter.uploadImages(files);
                        } else {
                            // The scores are sent as float text, e.g. 4.0f becomes "4.0", and the
                            // comment is trimmed. The literal 1 is passed the same way on both
                            // submit paths.
                            mPresenter.assessWorker(taskId, 1, workerUserId, serviceStars + "", abilityStars + "", mEtAssess.getText().toString().trim(), "");
                        }


                        break;
                }
                break;
            case R.id.btn_upload_pic:
                // At 9 photos the picker is not opened.
                if (mBgaPhoto.getItemCount() >= 9) {
                    showTips("图片最多上传9张");
                    return;
                }
                // Camera and external-storage write permissions are requested together, because
                // the picker can take a new photo into a directory on external storage.
                PermissionUtils.requestPermissions(_mActivity, new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        // 拍照后照片的存放目录
                        File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto");


                        Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(_mActivity)
                                .cameraFileDir(takePhotoDir)
                                .maxChooseCount(mBgaPhoto.getMaxItemCount() - mBgaPhoto.getItemCount())
                                .selectedPhotos(null)
                                .pauseOnScroll(false)
                                .build();
                        startActivityForResult(photoPickerIntent, requestChoosePhoto);
                    }

                    @Override
                    public void onDenied() {
                        showTips("权限被拒绝,请设置应用权限");
                    }
                }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);

                break;
            case R.id.tv_look_comment:
                // Opens the full comment list for the same worker.
                start(WorkerCommentFragment.newInstance(workerUserId));
                break;
        }
    }

    @Override
    public void showImages(List<String> images) {
        // Joins the URLs with commas and no trailing separator, e.g. [a, b, c] gives "a,b,c"; an
        // empty list gives an empty string.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < images.size(); i++) {
            sb.append(i == 0 ? images.get(i) : "," + images.get(i));
        }
        //提交评价
        float serviceStars = mRbServiceManner.getStarStep();
        float abilityStars = mRbCapacity.getStarStep();
        mPresenter.assessWorker(taskId, 1, workerUserId, serviceStars + "", abilityStars + "", mEtAssess.getText().toString().trim(), sb.toString());
    }

    @Override
    public void showComments(List<WorkerCommentBean> comments) {
        // The link to the full comments is made visible only when there is at least one comment;
        // nothing here hides it again.
        if (comments.isEmpty()) {
            mTvCommentNum.setText("评论(0)");
        } else {
            mTvCommentNum.setText("评论(" + comments.size() + ")");
            mTvLookComment.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picked photos are added after the existing ones. The preview branch checks only the
        // request code and replaces the grid with the preview's selection.
        if (resultCode == Activity.RESULT_OK && requestCode == requestChoosePhoto) {
            mBgaPhoto.addMoreData(BGAPhotoPickerActivity.getSelectedPhotos(data));
        } else if (requestCode == requestPreviewPhoto) {
            mBgaPhoto.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
        }
    }

    /**
     * Stores both values under the keys that onEnterAnimationEnd reads back. Passing 0 as taskId
     * makes the detail request send an empty task string.
     */
    public static WorkerDetailFragment newInstance(String workerUserId, int taskId) {
        WorkerDetailFragment workerDetailFragment = new WorkerDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("workerUserId", workerUserId);
        bundle.putInt("taskId", taskId);
        workerDetailFragment.setArguments(bundle);
        return workerDetailFragment;
    }

    // 删除图片
    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Removes the photo from the grid itself; the submit reads mBgaPhoto.getData(), so nothing
        // else needs updating.
        mBgaPhoto.removeItem(position);
    }

    // 预览图片
    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // The grid's current list is both previewed and preselected, and the chosen set comes back
        // under requestPreviewPhoto.
        Intent photoPickerPreviewIntent = new BGAPhotoPickerPreviewActivity.IntentBuilder(_mActivity)
                .previewPhotos(models) // 当前预览的图片路径集合
                .selectedPhotos(models)// 所有图片路径集合
                .maxChooseCount(mBgaPhoto.getMaxItemCount()) // 图片选择张数的最大值
                .currentPosition(position) // 初始化预览时的图片下标
                .isFromTakePhoto(false) // 是否从编辑界面预览图片
                .build();
        startActivityForResult(photoPickerPreviewIntent, requestPreviewPhoto);
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

    }

    /**
     * The grid's own add tile does nothing; photos are added only through btn_upload_pic.
     */
    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {

    }
}

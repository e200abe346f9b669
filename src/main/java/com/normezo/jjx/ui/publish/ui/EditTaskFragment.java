/*
 * Shows a task loaded by the presenter for one room and lets the user submit it. initView reads
 * the task and room ids that newInstance stores in the arguments. Once the enter animation ends,
 * the presenter loads the task and hands it to showTask, which fills the address, the parameter
 * list and the item list. Type 1 tasks get a purchase adapter, and every other type gets an
 * editable quantity adapter with a running total. Publishing a non-type-1 task builds itemsParam,
 * then either uploads the picked photos first (their paths come back through showImages) or saves
 * at once. showSaveResult posts PublishPlaceholder and moves on to SubmitSuccFragment.
 */
package com.normezo.jjx.ui.publish.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.normezo.jjx.R;
import com.normezo.jjx.base.BaseFragment;
import com.normezo.jjx.user.UserManager;
import com.normezo.jjx.ui.common.ui.SubmitSuccFragment;
import com.normezo.jjx.ui.publish.adapter.EditBuyTaskAdapter;
import com.normezo.jjx.ui.publish.adapter.EditTaskItemAdapter;
import com.normezo.jjx.ui.publish.adapter.EditTaskParamItemAdapter;
import com.normezo.jjx.ui.publish.bean.EditTaskBean;
import com.normezo.jjx.ui.publish.contract.EditTaskContract;
import com.normezo.jjx.ui.publish.presenter.EditTaskPresenter;
import com.normezo.jjx.ui.publish.state.PublishPlaceholder;
import com.normezo.jjx.ui.shoppingmall.ui.GoodsDetailFragment;
import com.normezo.jjx.util.MoneyUtils;
import com.normezo.jjx.util.PermissionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 填写任务信息
 */

public class EditTaskFragment extends BaseFragment<EditTaskPresenter> implements
        BGASortableNinePhotoLayout.Delegate, EditTaskContract.EditTaskView {
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_task_name)
    TextView mTvTaskName;
    @BindView(R.id.et_task_info)
    EditText mEtTaskInfo;
    @BindView(R.id.rv_task_detail)
    RecyclerView mRvTaskDetail;
    @BindView(R.id.tv_task_totalmoney_desc)
    TextView mTvTaskTotalmoneyDesc;
    @BindView(R.id.tv_task_totalmoney)
    TextView mTvTaskTotalmoney;
    @BindView(R.id.tv_publish)
    TextView mTvPublish;
    @BindView(R.id.tv_task_item_title)
    TextView mTvTaskItemTitle;
    @BindView(R.id.tv_single_price_title)
    TextView mTvSinglePriceTitle;
    @BindView(R.id.tv_price_title)
    TextView mTvPriceTitle;
    @BindView(R.id.tv_num_title)
    TextView mTvNumTitle;
    @BindView(R.id.tv_tasks_title)
    TextView mTvTasksTitle;
    @BindView(R.id.ll_task_detail_title)
    LinearLayout mLlTaskDetailTitle;
    @BindView(R.id.rv_task_param)
    RecyclerView mRvTaskParam;
    @BindView(R.id.btn_upload_pic)
    Button mBtnUploadPic;
    @BindView(R.id.ll_work_task)
    LinearLayout mLlWorkTask;
    @BindView(R.id.bga_photo)
    BGASortableNinePhotoLayout mBgaPhoto;
    /**
     * Read from the arguments in initView and passed unchanged to loadTask, saveTask and
     * SubmitAllOrderFragment.
     */
    private int taskId;
    private int roomId;
    /**
     * Stays null until showTask runs, and while it is null a tap on publish does nothing.
     */
    private EditTaskBean taskBean;
    private List<EditTaskBean.ParamItemBean> paramItems;
    private EditTaskParamItemAdapter paramAdapter;
    /**
     * Starts as an empty list in initData and is replaced in showTask by the task's own item list,
     * which is also handed to the adapter; calculateTotalMoney and the publish step both read this
     * list.
     */
    private List<EditTaskBean.ItemBean> itemBeans;
    private EditTaskItemAdapter itemAdapter;
    private EditBuyTaskAdapter buyAdapter;
    /**
     * Comma-separated "item_id:number" pairs built on the publish tap, e.g. "12:3,15:1". It is
     * kept in a field because showImages sends it only after the photo upload returns.
     */
    private String itemsParam;
    /**
     * Last sum from calculateTotalMoney, compared with the room money in showSaveResult.
     */
    private double totalMoney;
    /**
     * Read once when the fragment is constructed; the value 1 makes calculateTotalMoney use
     * vip_money, and any other value uses build_money.
     */
    private int userLevel = UserManager.getVipStatus();
    /**
     * These two codes tell a picker result apart from a preview result in onActivityResult.
     */
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_PREVIEW = 2;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_edit_task;
    }

    @Override
    protected void initView() {
        mTvTitle.setText("提交任务");
        // Both fall back to 0 when the arguments lack these keys, so newInstance is the way to
        // create this fragment with real ids.
        taskId = getArguments().getInt("taskDetailId", 0);
        roomId = getArguments().getInt("roomId", 0);
        mBgaPhoto.setDelegate(this);
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        // The context is set before loadTask, and the loaded task comes back through showTask.
        mPresenter.setContext(_mActivity);
        mPresenter.loadTask(taskId, roomId);
    }

    @Override
    protected void initData() {
        itemBeans = new ArrayList<>();
    }

    public static EditTaskFragment newInstance(int taskDetailId, int roomId) {
        EditTaskFragment editTaskFragment = new EditTaskFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("taskDetailId", taskDetailId);
        bundle.putInt("roomId", roomId);
        editTaskFragment.setArguments(bundle);
        return editTaskFragment;
    }

    @Override
    public void showTask(EditTaskBean taskBean) {
        this.taskBean = taskBean;
        String address;
        // When the two strings match, the province part is dropped. For example, province "上海" and
        // city "上海" give "上海市" plus district and address; otherwise both the "省" and "市" suffixes
        // are added.
        if (taskBean.getUser_room().getProvince_str().equals(taskBean.getUser_room().getCity_str())) {
            address = taskBean.getUser_room().getCity_str() + "市" +
                    taskBean.getUser_room().getDistrict_str() + taskBean.getUser_room().getAddress();
        } else {
            address = taskBean.getUser_room().getProvince_str() + "省" + taskBean.getUser_room().getCity_str()
                    + "市" + taskBean.getUser_room().getDistrict_str() + taskBean.getUser_room().getAddress();
        }
        mTvAddress.setText("你要装修的房子：\n\n" + address);
        mTvTaskName.setText(taskBean.getDetail_name());
        mEtTaskInfo.setText(taskBean.getTask_caption());
        paramItems = taskBean.getParam_item();
        mRvTaskParam.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false));
        paramAdapter = new EditTaskParamItemAdapter(R.layout.adapter_task_param_item, paramItems);
        // The same list object given to the constructor is set again as the adapter data.
        paramAdapter.setNewData(paramItems);
        mRvTaskParam.setAdapter(paramAdapter);
        itemBeans = taskBean.getItem();
        mRvTaskDetail.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false));
        // Type 1 lists the items with a buy action and hides the total. Every other type shows
        // editable task items and the computed total.
        if (1 == taskBean.getTask_type()) { //材料任务
            mTvTasksTitle.setText("材料名称");
            mLlTaskDetailTitle.setVisibility(View.GONE);
            mTvPublish.setText("全部购买");
            buyAdapter = new EditBuyTaskAdapter(R.layout.adapter_editbuytask_item, itemBeans);
            buyAdapter.setNewData(itemBeans);
            mRvTaskDetail.setAdapter(buyAdapter);
            // Tapping an item's tv_status opens the goods detail for that item's goods id, inside
            // the room of the loaded task.
            buyAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                switch (view.getId()) {
                    case R.id.tv_status://去购买
                        start(GoodsDetailFragment.newInstance(itemBeans.get(position).getGoods_id(), this.taskBean.getUser_room().getRoom_id()));
                        break;
                }
            });
            mTvTaskTotalmoneyDesc.setVisibility(View.GONE);
            mTvTaskTotalmoney.setVisibility(View.GONE);
        } else {
            mTvTasksTitle.setText("任务明细");
            mLlTaskDetailTitle.setVisibility(View.VISIBLE);
            mTvPublish.setText("确认发布");
            itemAdapter = new EditTaskItemAdapter(R.layout.adapter_edittask_item, itemBeans);
            // Each quantity change recomputes the sum, so the total text follows the edits.
            itemAdapter.setNumListener(() -> {
                calculateTotalMoney();
            });
            itemAdapter.setNewData(itemBeans);
            // Computed once here so totalMoney holds the starting sum even if nothing is edited
            // before publishing.
            calculateTotalMoney();
            mRvTaskDetail.setAdapter(itemAdapter);
            mTvTaskTotalmoneyDesc.setVisibility(View.VISIBLE);
            mTvTaskTotalmoney.setVisibility(View.VISIBLE);
        }
        // This runs after calculateTotalMoney, so the label shows the server's task_money while
        // totalMoney keeps the computed sum, until a quantity change rewrites the label.
        mTvTaskTotalmoney.setText("￥ " + taskBean.getTask_money());//默认值
    }

    /**
     * 计算总价格
     */
    private void calculateTotalMoney() {
        // Each item adds round(price × number). For example, price "12.5" and number "3" add 37.5,
        // and an item with an empty price adds 0. The number string is parsed as a double whenever
        // the price is present.
        double total = 0f;
        if (userLevel == 1) {
            for (int i = 0; i < itemBeans.size(); i++) {
                total = total + (TextUtils.isEmpty(itemBeans.get(i).getVip_money()) ? 0 : MoneyUtils.round(MoneyUtils.multiply(Double.parseDouble(itemBeans.get(i).getVip_money()), Double.parseDouble(itemBeans.get(i).getNumber()))));
            }
        } else {
            for (int j = 0; j < itemBeans.size(); j++) {
                total = total + (TextUtils.isEmpty(itemBeans.get(j).getBuild_money()) ? 0 : MoneyUtils.round(MoneyUtils.multiply(Double.parseDouble(itemBeans.get(j).getBuild_money()), Double.parseDouble(itemBeans.get(j).getNumber()))));
            }
        }
        // Kept for the balance check in showSaveResult.
        totalMoney = total;
        mTvTaskTotalmoney.setText("￥ " + total);
    }

    @Override
    public void showSaveResult(int msg) {
        // A room balance below the computed total only shows a tip; the flow still continues to
        // the success page.
        if (Double.parseDouble(taskBean.getRoom_money()) < totalMoney) {
            showTips("余额不足，请等待审核");
        }
        // Tells subscribers scoped to this activity that a publish finished.
        me.yokeyword.eventbusactivityscope.EventBusActivityScope.getDefault(_mActivity).post(new PublishPlaceholder());
        // Pops back to this fragment, including it, and shows the success page in its place.
        startWithPopTo(SubmitSuccFragment.newInstance(msg, ""), EditTaskFragment.class, true);
    }

    @Override
    public void showImages(List<String> imgPathList) {
        // Joins the uploaded paths with commas, e.g. ["a","b"] becomes "a,b", then saves with the
        // itemsParam built on the publish tap.
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < imgPathList.size(); i++) {
            stringBuilder.append(i == 0 ? imgPathList.get(i) : "," + imgPathList.get(i));
        }
        mPresenter.saveTask(taskId, roomId, itemsParam, mEtTaskInfo.getText().toString(), stringBuilder.toString());
    }

    @OnClick({R.id.btn_upload_pic, R.id.tv_publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_upload_pic:
                // The 9-photo limit is checked before asking for permissions, and the picker is
                // limited to the slots that remain.
                if (mBgaPhoto.getItemCount() >= 9) {
                    showTips("图片最多上传9张");
                    return;
                }
                PermissionUtils.requestPermissions(_mActivity, new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        // Camera shots are written to this folder on external storage, which is
                        // why write permission is requested along with the camera.
                        File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto");
                        Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(_mActivity)
                                .cameraFileDir(takePhotoDir)
                                .maxChooseCount(mBgaPhoto.getMaxItemCount() - mBgaPhoto.getItemCount())
                                .selectedPhotos(null)
                                .pauseOnScroll(false)
                                .build();
                        startActivityForResult(photoPickerIntent, REQUEST_CAMERA);
                    }

                    @Override
                    public void onDenied() {
                        showTips("权限被拒绝,请设置应用权限");
                    }
                }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            case R.id.tv_publish:
                if (taskBean == null) {
                    break;
                }
                // Type 1 goes to order submission; no upload or save happens here.
                if (1 == taskBean.getTask_type()) {
                    start(SubmitAllOrderFragment.newInstance(roomId, taskId));
                } else {//技工服务订单
                    // Item parameters are built only when the first item's build_type is not 1;
                    // otherwise itemsParam keeps whatever value it already had, which is null if
                    // it was never set.
                    if (taskBean != null && taskBean.getItem().get(0).getBuild_type() != 1) {
                        StringBuilder stringBuilder = new StringBuilder();
                        for (int i = 0; i < itemBeans.size(); i++) {
                            // Any item with a zero or negative number stops publishing before
                            // anything is sent.
                            if (Double.parseDouble(itemBeans.get(i).getNumber()) <= 0) {
                                showTips("请填写任务数量");
                                return;
                            }
                            stringBuilder.append(itemBeans.get(i).getItem_id() + ":" + itemBeans.get(i).getNumber() + ",");
                        }
                        // Drops the trailing comma, e.g. "12:3,15:1," becomes "12:3,15:1".
                        itemsParam = stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1);//去掉最后一个逗号
                    }
                    // With photos, the save is put off: the files are uploaded first, and
                    // showImages then saves with the uploaded paths. Without photos, the save is
                    // sent at once with an empty image string.
                    if (!mBgaPhoto.getData().isEmpty()) {
                        ArrayList<String> photos = mBgaPhoto.getData();
                        List<File> files = new ArrayList<>();
                        for (int i = 0; i < photos.size(); i++) {
                            files.add(new File(photos.get(i)));
                        }
                        mPresenter.uploadImages(files);
                    } else {
                        mPresenter.saveTask(taskId, roomId, itemsParam, mEtTaskInfo.getText().toString(), "");
                    }
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results are appended to the current photos only on RESULT_OK. Preview results
        // replace the whole grid whatever the result code.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CAMERA) {
            mBgaPhoto.addMoreData(BGAPhotoPickerActivity.getSelectedPhotos(data));
        } else if (requestCode == REQUEST_PREVIEW) {
            mBgaPhoto.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
        }
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Removes only the tapped position from the grid.
        mBgaPhoto.removeItem(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // The preview opens with every current photo shown and selected, starting at the tapped
        // one; its result replaces the grid data in onActivityResult.
        startActivityForResult(new BGAPhotoPickerPreviewActivity.IntentBuilder(_mActivity)
                .previewPhotos(models)
                .selectedPhotos(models)
                .maxChooseCount(mBgaPhoto.getMaxItemCount())
                .currentPosition(position)
                .isFromTakePhoto(false)
                .build(), REQUEST_PREVIEW);
    }

    /**
     * Tapping the grid's own add cell does nothing; photos are added only through btn_upload_pic.
     */
    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {

    }

    /**
     * Reordering needs no extra handling here, because the publish step reads the grid data as it
     * stands.
     */
    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int oldPosition, int toPosition, ArrayList<String> models) {

    }
}

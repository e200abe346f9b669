/*
 * Shows one order's details and lets the user act on it according to its status and source code.
 * The presenter loads the order once the enter animation ends and hands it back through
 * showOrderDetail, which sets labels, button visibility and the evidence grid; orderDetail and
 * photoPaths keep that state for the click and result handlers. Clicks become presenter calls:
 * rateOrder, cancelOrder, or uploadOrderImages followed by rateOrder in showOrderImages. Picked
 * photos collect in mBgaPhoto through onActivityResult. After a rating or a cancellation the
 * fragment posts an update event and reloads the order.
 */
package com.normezo.jjx.ui.mine.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.normezo.jjx.R;
import com.normezo.jjx.base.BaseFragment;
import com.normezo.jjx.decoration.ListDividerDecoration;
import com.normezo.jjx.user.UserManager;
import com.normezo.jjx.ui.mine.adapter.OrderDetailGoodsAdapter;
import com.normezo.jjx.ui.mine.bean.OrderDetailBean;
import com.normezo.jjx.ui.mine.presenter.OrderDetailPresenter;
import com.normezo.jjx.ui.mine.event.OrderUpdateEvent;
import com.normezo.jjx.ui.mine.wallet.OrderDetailContract;
import com.normezo.jjx.util.PermissionUtils;
import com.normezo.jjx.util.ResourceUtils;
import com.normezo.jjx.widget.TipsDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

/**
 * 订单详情界面
 */

public class OrderDetailFragment extends BaseFragment<OrderDetailPresenter> implements BGASortableNinePhotoLayout.Delegate
        , OrderDetailContract.OrderDetailView {

    @BindView(R.id.rv_goods)
    RecyclerView mRvGoods;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_total_price)
    TextView mTvTotalPrice;
    @BindView(R.id.ll_confirm_double)
    LinearLayout mLlConfirmDouble;
    @BindView(R.id.tv_confirm_double)
    TextView mTvConfirmDouble;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.tv_upload_pic)
    TextView mTvUploadPic;
    /**
     * Editable grid holding local file paths the user picked; its getData() list is what gets
     * uploaded.
     */
    @BindView(R.id.bga_photo)
    BGASortableNinePhotoLayout mBgaPhoto;
    @BindView(R.id.tv_pz_desc1)
    TextView mTvPzDesc1;
    @BindView(R.id.tv_pz_desc2)
    TextView mTvPzDesc2;
    /**
     * Grid showing evidence images from the order, filled from photoPaths in showOrderDetail.
     */
    @BindView(R.id.bga_photo_show)
    BGASortableNinePhotoLayout mBgaPhotoShow;

    /**
     * Holds the most recently built dialog so that its own button lambdas can dismiss it; each
     * click that needs a dialog builds a new one.
     */
    private TipsDialog tipsDialog;
    /**
     * Captured in initView before any state change, so showOrderDetail can restore the button
     * after the disabled after-sales state swapped its background.
     */
    private Drawable uploadPicBackground;
    /**
     * Starts as an empty list handed to the adapter, then is replaced by the order's own list on
     * each load.
     */
    private List<OrderDetailBean.GoodsListBean> goodsList;
    private OrderDetailGoodsAdapter goodsAdapter;

    /**
     * Request codes let onActivityResult tell a picker result from a preview result.
     */
    private static final int REQUEST_PICK_PHOTO = 1; //相册选照片requestCode
    private static final int REQUEST_PREVIEW_PHOTO = 2; //预览照片requestCode

    /**
     * Read from the arguments in initView; every presenter call uses it, and it is 0 when the
     * argument is absent.
     */
    private int orderId;
    /**
     * Last order shown; it stays null until the first showOrderDetail, yet the click and result
     * handlers read it.
     */
    private OrderDetailBean orderDetail;

    /**
     * 构建Fragment
     */
    public static OrderDetailFragment newInstance(int order_id) {
        // The id travels in the arguments bundle under "orderId", which initView reads back, so it
        // survives fragment recreation.
        OrderDetailFragment fragment = new OrderDetailFragment();
        Bundle args = new Bundle();
        args.putInt("orderId", order_id);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_detail;
    }

    @Override
    protected void initView() {
        mTvTitle.setText("订单详情");
        // The key must match the one newInstance writes.
        orderId = getArguments().getInt("orderId", 0);
        uploadPicBackground = mTvUploadPic.getBackground();
        goodsList = new ArrayList<>();
        mRvGoods.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false));
        // The adapter starts with the same list instance; showOrderDetail later swaps it through
        // setNewData.
        goodsAdapter = new OrderDetailGoodsAdapter(R.layout.adapter_order_detail_goods, goodsList);
        mRvGoods.addItemDecoration(new ListDividerDecoration(_mActivity, 1, R.drawable.shape_list_divider));
        mRvGoods.setAdapter(goodsAdapter);
        mBgaPhotoShow.setDeleteDrawableResId(0);
        // Both grids report to this fragment; onClickNinePhotoItem tells them apart by instance.
        mBgaPhotoShow.setDelegate(this);
        mBgaPhoto.setDelegate(this);
    }


    @Override
    protected void initData() {

    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        // Loading is deferred until the enter transition finishes, and the presenter gets the
        // activity before its first request.
        mPresenter.setContext(_mActivity);
        mPresenter.loadOrderDetail(orderId);
    }

    @Override
    public void showOrderDetail(OrderDetailBean orderDetail) {
        // Every load first restores the upload button to enabled with its original background,
        // because the same views are reused on reloads from onRateDone and onCancelDone.
        this.orderDetail = orderDetail;
        mTvUploadPic.setEnabled(true);
        mTvUploadPic.setBackgroundDrawable(uploadPicBackground);
        // Status 1 and 2 are pending shipment, 4 shipped, 5 completed and 6 cancelled; any other
        // value matches no case, so the status text and buttons keep their previous state.
        switch (orderDetail.getStatus()) {
            case 1: //待发货
            case 2: //待发货
                mTvStatus.setText("待发货");
                mLlConfirmDouble.setVisibility(View.GONE);
                // Made visible up front; the nested branches below may hide it again.
                mTvConfirm.setVisibility(View.VISIBLE);
                // Source 2 gets a shipment-confirm button and sees the after-sales evidence.
                if (2 == orderDetail.getSource()) { //有确认发货按钮
                    mTvConfirm.setVisibility(View.VISIBLE);
                    mTvConfirm.setText("确认发货");
                    if (!TextUtils.isEmpty(orderDetail.getSh_pj())) { //售后凭据
                        mTvPzDesc1.setText("申请售后凭据");
                        // Evidence is a comma-separated string; segments without "http" get a
                        // fixed host prefix. For example, "/a.jpg" plus a segment already holding
                        // "http" gives a two-item list, with only the first prefixed.
                        String[] strArray = orderDetail.getSh_pj().split(",");
                        photoPaths = new ArrayList<>(strArray.length);
                        for (int i = 0; i < strArray.length; i++) {
                            String path = strArray[i].contains("http") ? strArray[i] : "http://www.store.example" + strArray[i];
                            photoPaths.add(path);
                        }
                        // photoPaths must match the grid contents, because the viewer in
                        // onClickNinePhotoItem indexes photoPaths by the tapped position.
                        mBgaPhotoShow.setData(photoPaths);
                    }
                } else { //显示取消订单
                    if (!TextUtils.isEmpty(this.orderDetail.getSh_pj())) { //售后凭据
                        // Shipment evidence appears here only when after-sales evidence also
                        // exists.
                        if (!TextUtils.isEmpty(orderDetail.getFh_pj())) { //发货凭据
                            mTvPzDesc1.setText("申请验收凭据");
                            String[] strArray = orderDetail.getFh_pj().split(",");
                            photoPaths = new ArrayList<>(strArray.length);
                            for (int i = 0; i < strArray.length; i++) {
                                String path = strArray[i].contains("http") ? strArray[i] : "http://www.store.example" + strArray[i];
                                photoPaths.add(path);
                            }
                            mBgaPhotoShow.setData(photoPaths);
                        }
                        mLlConfirmDouble.setVisibility(View.VISIBLE);
                        mTvConfirmDouble.setText("确认收货");
                        mTvUploadPic.setText("售后服务中");
                        // Only this branch disables mTvUploadPic; every load first re-enables it.
                        mTvUploadPic.setEnabled(false);
                        mTvUploadPic.setBackgroundResource(R.drawable.shape_disable_btn);
                        mTvConfirm.setVisibility(View.GONE);
                    } else {
                        mTvConfirm.setVisibility(View.VISIBLE);
                        mTvConfirm.setText("取消订单");
                    }
                }

                break;
            case 4: //已发货
                mTvStatus.setText("已发货");
                mLlConfirmDouble.setVisibility(View.VISIBLE);
                mTvConfirm.setVisibility(View.GONE);
                // The labels set here match what onViewClicked does for each source: source 1
                // confirms receipt or applies for after-sales, and other sources pick photos and
                // then apply for receipt.
                if (1 == orderDetail.getSource()) { //展示发货凭据
                    if (!TextUtils.isEmpty(orderDetail.getFh_pj())) { //发货凭据
                        mTvPzDesc1.setText("申请验收凭据");
                        String[] strArray = orderDetail.getFh_pj().split(",");
                        photoPaths = new ArrayList<>(strArray.length);
                        for (int i = 0; i < strArray.length; i++) {
                            String path = strArray[i].contains("http") ? strArray[i] : "http://www.store.example" + strArray[i];
                            photoPaths.add(path);
                        }
                        mBgaPhotoShow.setData(photoPaths);
                    }
                    mTvConfirmDouble.setText("确认收货");
                    mTvUploadPic.setText("申请售后");
                } else { //展示售后凭据

                    if (!TextUtils.isEmpty(orderDetail.getSh_pj())) { //售后凭据
                        mTvPzDesc1.setText("申请售后凭据");
                        String[] strArray = orderDetail.getSh_pj().split(",");
                        photoPaths = new ArrayList<>(strArray.length);
                        for (int i = 0; i < strArray.length; i++) {
                            String path = strArray[i].contains("http") ? strArray[i] : "http://www.store.example" + strArray[i];
                            photoPaths.add(path);
                        }
                        mBgaPhotoShow.setData(photoPaths);
                    }
                    mTvConfirmDouble.setText("申请收货");
                    mTvUploadPic.setText("上传图片");
                }
                break;
            case 5: //已完成
                mTvStatus.setText("已完成");
                // Completed and cancelled orders hide both action areas; the evidence grid keeps
                // whatever it last held.
                mTvConfirm.setVisibility(View.GONE);
                mLlConfirmDouble.setVisibility(View.GONE);
                break;
            case 6: //已取消
                mTvStatus.setText("已取消");
                mTvConfirm.setVisibility(View.GONE);
                mLlConfirmDouble.setVisibility(View.GONE);
                break;
        }
        mTvDate.setText("下单时间：" + orderDetail.getPay_time());
        mTvAddress.setText("收货地址：" + orderDetail.getAddress());
        // The amount is shown as the bean returns it, after a currency sign.
        mTvTotalPrice.setText("￥ " + orderDetail.getPay_money());
        // The field now refers to the bean's list, and the adapter receives that same list.
        goodsList = this.orderDetail.getGoods_list();
        goodsAdapter.setNewData(goodsList);
    }

    /**
     * 验收完成或者已发货回调
     */
    @Override
    public void onRateDone() {
        // Notifies subscribers in this activity's event bus scope before reloading, so other
        // screens in the same activity can refresh.
        EventBusActivityScope.getDefault(_mActivity).post(new OrderUpdateEvent());
        //重新刷新详情
        mPresenter.loadOrderDetail(orderId);
    }

    /**
     * 上传凭据成功后回调
     *
     * @param list:凭据图片路径地址
     */
    @Override
    public void showOrderImages(List<String> list) {
        // Joins the uploaded paths with commas, for example ["a","b","c"] becomes "a,b,c" and an
        // empty list becomes ""; this is the same format showOrderDetail splits.
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            builder.append(i == 0 ? list.get(i) : "," + list.get(i));
        }
        // Source 1 sends type 3 with the paths in the fourth argument; other sources send type 1
        // with the paths in the third.
        if (1 == orderDetail.getSource()) { //申请售后
            mPresenter.rateOrder(orderId, 3, "", builder.toString());
        } else { //申请验收
            mPresenter.rateOrder(orderId, 1, builder.toString(), "");
        }

    }

    @Override
    public void onCancelDone() {
        // Same refresh sequence as onRateDone.
        EventBusActivityScope.getDefault(_mActivity).post(new OrderUpdateEvent());
        //重新刷新详情
        mPresenter.loadOrderDetail(orderId);
    }

    @OnClick({R.id.tv_confirm_double, R.id.tv_confirm, R.id.tv_upload_pic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm_double:
                //==1：确认收货
                //!=1：上传凭证后申请收货
                if (1 == orderDetail.getSource()) {
                    // Source 1 rates with type 2 right away, with no dialog and no images.
                    mPresenter.rateOrder(orderId, 2, "", "");
                } else {
                    ArrayList<String> photoArray = mBgaPhoto.getData();
                    // Other sources need at least one picked photo before asking for confirmation.
                    if (photoArray.isEmpty()) {
                        showTips("请上传凭证图片");
                        return;
                    }
                    // The confirm lambda reads photoArray as captured at click time; files are
                    // built only after the user confirms.
                    tipsDialog = TipsDialog.builder(_mActivity)
                            .hideRightButton()
                            .setContent("确认订单已发货")
                            .setLeftTextWithColor("取消", ResourceUtils.getColor(R.color.color_1A1A1A))
                            .setLeftClickListener((dialog) -> {
                                tipsDialog.dismiss();
                            })
                            .setRightTextWithColor("确定", ResourceUtils.getColor(R.color.color_FF7718))
                            .setRightClickListener((dialog) -> {
                                tipsDialog.dismiss();
                                List<File> fileList = new ArrayList<>();
                                for (int i = 0; i < photoArray.size(); i++) {
                                    fileList.add(new File(photoArray.get(i)));
                                }
                                // The server response comes back through showOrderImages, which
                                // then calls rateOrder with the returned paths.
                                mPresenter.uploadOrderImages(fileList);
                            });
                    tipsDialog.show();

                }
                break;
            case R.id.tv_confirm:
                // Statuses 1 and 2 with a source other than 2 cancel after confirmation. Otherwise
                // this only swaps the single button for the two-button row with labels chosen by
                // source, and makes no server call.
                if ((orderDetail.getStatus() == 1 || orderDetail.getStatus() == 2) && 2 != orderDetail.getSource()) { //取消订单
                    tipsDialog = TipsDialog.builder(_mActivity)
                            .hideRightButton()
                            .setContent("确认取消订单？")
                            .setLeftTextWithColor("取消", ResourceUtils.getColor(R.color.color_1A1A1A))
                            .setLeftClickListener((dialog) -> {
                                tipsDialog.dismiss();
                            })
                            .setRightTextWithColor("确定", ResourceUtils.getColor(R.color.color_FF7718))
                            .setRightClickListener((dialog) -> {
                                tipsDialog.dismiss();
                                mPresenter.cancelOrder(orderId);
                            });
                    tipsDialog.show();
                } else { //申请售后和收货
                    mLlConfirmDouble.setVisibility(View.VISIBLE);
                    mTvConfirm.setVisibility(View.GONE);
                    if (1 == orderDetail.getSource()) {
                        mTvConfirmDouble.setText("确认收货");
                        mTvUploadPic.setText("申请售后");
                    } else {
                        mTvConfirmDouble.setText("申请收货");
                        mTvUploadPic.setText("上传图片");
                    }
                }
                break;
            case R.id.tv_upload_pic:
                //==1：申请售后
                //!=1：上传图片
                if (1 == orderDetail.getSource()) {
                    ArrayList<String> photoArray = mBgaPhoto.getData();
                    if (photoArray.isEmpty()) {
                        // With no photos picked, existing after-sales evidence only shows a tip;
                        // otherwise a dialog asks before opening the picker.
                        if (!TextUtils.isEmpty(orderDetail.getSh_pj())) {
                            showTips("已提交售后，请耐心等待");
                        } else {
                            tipsDialog = TipsDialog.builder(_mActivity)
                                    .hideRightButton()
                                    .setContent("申请售后要上传图片，是否继续?")
                                    .setLeftTextWithColor("取消", ResourceUtils.getColor(R.color.color_1A1A1A))
                                    .setLeftClickListener((dialog) -> {
                                        tipsDialog.dismiss();
                                    })
                                    .setRightTextWithColor("确定", ResourceUtils.getColor(R.color.color_FF7718))
                                    .setRightClickListener((dialog) -> {
                                        tipsDialog.dismiss();
                                        showPhotoPicker();
                                    });
                            tipsDialog.show();
                        }
                    } else {
                        // Photos already picked are uploaded straight away, with no dialog, and
                        // the chain continues in showOrderImages.
                        List<File> list = new ArrayList<>();
                        for (int i = 0; i < photoArray.size(); i++) {
                            list.add(new File(photoArray.get(i)));
                        }
                        mPresenter.uploadOrderImages(list);
                    }
                } else {
                    // Other sources open the picker with no prior check on the order.
                    showPhotoPicker();
                }

                break;
        }
    }

    /**
     * 图片选择器选择图片
     */
    private void showPhotoPicker() {

        // Refuses at 9 items. Otherwise the picker allows only the remaining room: with a maximum
        // of 9 and 4 already added, it allows 5 more.
        if (mBgaPhoto.getItemCount() >= 9) {
            showTips("图片最多上传9张");
            return;
        }
        PermissionUtils.requestPermissions(_mActivity, new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted() {
                // Photos taken with the camera go into this external storage folder, which is why
                // both camera and storage permissions are requested.
                File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto");
                Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(_mActivity)
                        .cameraFileDir(takePhotoDir)    // 保存图片的目录，如果传 null，则没有拍照功能
                        .maxChooseCount(mBgaPhoto.getMaxItemCount() - mBgaPhoto.getItemCount()) // 最大图片选择数量
                        .selectedPhotos(null) // 当前已选中的图片路径集合，可以传 null
                        .pauseOnScroll(false)
                        .build();
                // The chosen paths arrive in onActivityResult under REQUEST_PICK_PHOTO and are
                // appended to mBgaPhoto.
                startActivityForResult(photoPickerIntent, REQUEST_PICK_PHOTO);
            }

            @Override
            public void onDenied() {
                showTips("权限被拒绝,请设置应用权限");
            }
        }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }


    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {

    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Removing the item updates mBgaPhoto's data, which is what later clicks read through
        // getData().
        mBgaPhoto.removeItem(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // A tap on the editable grid opens the picker preview, which can deselect photos; a tap on
        // the evidence grid opens a plain viewer that can save images.
        if (sortableNinePhotoLayout.equals(mBgaPhoto)) {
            // The preview's selection returns under REQUEST_PREVIEW_PHOTO and replaces the grid's
            // data.
            startActivityForResult(new BGAPhotoPickerPreviewActivity.IntentBuilder(_mActivity)
                    .previewPhotos(models)  // 当前预览的图片路径集合
                    .selectedPhotos(models) // 当前已选中的图片路径集合
                    .maxChooseCount(mBgaPhoto.getMaxItemCount()) // 最大可选中图片数量
                    .currentPosition(position) // 当前预览图片的索引
                    .isFromTakePhoto(false) // 是否是从拍照界面过来的
                    .build(), REQUEST_PREVIEW_PHOTO);
        } else {
            PermissionUtils.requestPermissions(_mActivity, new PermissionUtils.PermissionCallback() {
                @Override
                public void onGranted() {
                    File downloadDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerDownload");
                    BGAPhotoPreviewActivity.IntentBuilder builder = new BGAPhotoPreviewActivity.IntentBuilder(_mActivity)
                            .saveImgDir(downloadDir);
                    // One item is previewed on its own; several are shown as a list opened at the
                    // tapped index.
                    if (mBgaPhotoShow.getItemCount() == 1) {
                        // 预览单张图片
                        builder.previewPhoto(photoPaths.get(position));
                    } else if (mBgaPhotoShow.getItemCount() > 1) {
                        // 预览多张图片
                        builder.previewPhotos(photoPaths) // 所有图片地址集合
                                .currentPosition(position); // 当前预览图片的索引
                    }
                    startActivity(builder.build());
                }

                @Override
                public void onDenied() {
                    showTips("权限被拒绝,请设置应用权限");
                }
            }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

    }

    /**
     * Evidence URLs last shown in mBgaPhotoShow; set only by the showOrderDetail branches that
     * find evidence.
     */
    private ArrayList<String> photoPaths;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The label is chosen again on every result, by comparing the logged-in user's id with the
        // order's owner.
        if (UserManager.getUserId().equals(orderDetail.getUser_id())) {
            mTvPzDesc2.setText("申请售后凭据");
        } else {
            mTvPzDesc2.setText("申请验收凭据");
        }
        // Picker results count only on RESULT_OK and are appended to the existing photos.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_PICK_PHOTO) {
            mBgaPhoto.addMoreData(BGAPhotoPickerActivity.getSelectedPhotos(data));
        } else if (requestCode == REQUEST_PREVIEW_PHOTO) {
            mBgaPhoto.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
        }
    }
}

/*
 * Shows payment QR codes, one image per row, with a save control. Tapping it first asks for
 * storage-write permission. If the permission is granted, the image as drawn in the row is turned
 * into a bitmap and saved to the device. If it is refused, a toast is shown.
 */
package com.normezo.jjx.ui.mine.adapter;

import android.Manifest;
import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normezo.jjx.R;
import com.normezo.jjx.ui.mine.bean.VIPPaymentBean;
import com.normezo.jjx.util.FileUtils;
import com.normezo.jjx.util.GlideUtils;
import com.normezo.jjx.util.PermissionUtils;
import com.normezo.jjx.util.ToastUtils;

import java.util.List;

public class VipPaymentAdapter extends BaseQuickAdapter {
    /**
     * Kept for the permission request and the file save, both of which need a Context.
     */
    private Context context;
    public VipPaymentAdapter(int layoutResId, @Nullable List<VIPPaymentBean.QrListBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object vipPayment) {
        bindVipPayment(baseViewHolder, (VIPPaymentBean.QrListBean) vipPayment);
    }

    protected void bindVipPayment(BaseViewHolder helper, VIPPaymentBean.QrListBean vipPayment) {
        // The QR image is loaded from the URL in the bean.
        GlideUtils.displayUrl(vipPayment.getQr(), helper.getView(R.id.iv_qrcode));
        // The listener is replaced on every bind, so a recycled row always saves its current
        // image.
        helper.getView(R.id.tv_save_qrcode).setOnClickListener(v -> {
            PermissionUtils.requestPermissions(context, new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted() {
                    // The bitmap is taken from the ImageView as currently rendered, so it holds
                    // whatever image has been displayed at the moment of the tap.
                    FileUtils.saveBitmapAndScan(context,FileUtils.createBitmapFromView(helper.getView(R.id.iv_qrcode)));
                }

                @Override
                public void onDenied() {
                    // The toast says the permission was refused and asks the user to change the
                    // app's permission settings.
                    ToastUtils.showToast("权限被拒绝,请设置应用权限");
                }
            }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        });
    }
}

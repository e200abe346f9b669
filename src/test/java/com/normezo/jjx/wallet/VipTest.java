/*
 * Walks the mine tab's VIP screen from the non-member view through saving the payment code,
 * uploading a transfer proof, the pending state and, once the stub server marks user 1 approved, a
 * fresh login that shows the membership. Steps' shared activity and helpers carry the one test
 * from screen to screen, and the stub server's data is read directly to check what each step
 * stored.
 */
package com.normezo.jjx.wallet;

import android.Manifest;
import android.view.View;
import android.widget.TextView;

import com.normezo.jjx.R;
import com.normezo.jjx.TestSupport;
import com.normezo.jjx.ui.login.LoginFragment;
import com.normezo.jjx.ui.mine.ui.SettingFragment;
import com.normezo.jjx.ui.mine.ui.VIPFragment;
import com.normezo.jjx.ui.mine.ui.VoucherFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.normezo.jjx.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.StubServer;
import server.Wallet;

import static com.normezo.jjx.wallet.Steps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** VIP by an offline transfer: the proof waits until a person approves it; only then is the user a member. */
@RunWith(AppTestRunner.class)
public class VipTest {

    @Test
    public void aProofWaitsForAPersonAndOnlyAnApprovedUserSeesTheMembership() throws Exception {
        StubServer server = TestSupport.server();
        openMine();
        VIPFragment vip = open(R.id.ll_myvip, VIPFragment.class);
        // Before any approval the membership block stays hidden and only the how-to-pay steps
        // show.
        assertEquals(View.GONE, view(vip, R.id.ll_vip).getVisibility());
        assertShows(vip, "2.通过微信或者支付宝转账", "4.会员有效期：一年");
        // Saving the code needs storage alone: the camera is not granted yet.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(row(view(vip, R.id.rv_content), 0).findViewById(R.id.tv_save_qrcode));
        awaitToast("保存成功");

        VoucherFragment voucher = open(R.id.tv_voucher, VoucherFragment.class);
        pickPhoto(voucher, R.id.tv_status);
        // With a photo picked but not saved, going back asks first; cancelling the question keeps
        // the voucher screen open for the save below.
        activity.onBackPressed();
        idle();
        assertEquals("图片未保存，是否退出?", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
        ShadowDialog.getLatestDialog().cancel();
        tap(R.id.tv_save);
        awaitToast("提交成功，请等待审核");
        top(VIPFragment.class);
        // After submitting, the server holds user 1 at is_vip 2, the waiting state, not yet a
        // member.
        assertEquals(2, user(server).get("is_vip").getAsInt());

        voucher = open(R.id.tv_voucher, VoucherFragment.class);
        awaitText(voucher, "待审核");
        assertFalse(enabled(voucher, R.id.tv_status));
        // The approval happens on the server alone; the app only sees it after logging out and in
        // again below, which reloads user 1.
        Wallet.approve(server, "1");
        activity.onBackPressed();
        activity.onBackPressed();
        idle();

        open(R.id.ll_setting, SettingFragment.class);
        tap(R.id.tv_login_status);
        tapInDialog("确定");
        LoginFragment login = top(LoginFragment.class);
        tap(R.id.tv_switch_login);
        type(login, R.id.et_mobile, "13800000001");
        type(login, R.id.et_pwd, "123456");
        tap(R.id.cb_protocol);
        tap(R.id.btn_mobile_login);
        await(() -> !(TestSupport.top(activity) instanceof LoginFragment));
        vip = open(R.id.ll_myvip, VIPFragment.class);
        assertEquals(View.VISIBLE, view(vip, R.id.ll_vip).getVisibility());
        // The date shown must be the viptime the server stored on approval.
        awaitText(vip, user(server).get("viptime").getAsString());
        // Renewing brings back the panel shown to non-members.
        tap(R.id.tv_renew);
        assertEquals(View.VISIBLE, view(vip, R.id.cl_no_vip).getVisibility());
    }
}

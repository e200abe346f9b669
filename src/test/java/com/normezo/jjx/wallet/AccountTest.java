/*
 * Checks the settings screen and what it opens: binding a mobile, changing the password, clearing
 * the cache, WeChat binding, log out, about and the profile. Each test gets a fresh stub server
 * from the @Before method and drives the app with the static helpers from Steps. The server's JSON
 * areas both seed the user and record what the app saved: sent codes, the mobile, the password and
 * profile fields. UserManager holds the app's own copy, and several tests check that the two agree
 * after a save.
 */
package com.normezo.jjx.wallet;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.google.gson.JsonObject;
import com.normezo.jjx.R;
import com.normezo.jjx.TestSupport;
import com.normezo.jjx.ui.common.ui.WebViewFragment;
import com.normezo.jjx.ui.login.LoginFragment;
import com.normezo.jjx.ui.mine.ui.AboutFragment;
import com.normezo.jjx.ui.mine.ui.BindMobileFragment;
import com.normezo.jjx.ui.mine.ui.BindMobileSuccFragment;
import com.normezo.jjx.ui.mine.ui.ModifyPwdFragment;
import com.normezo.jjx.ui.mine.ui.PersonalDataFragment;
import com.normezo.jjx.ui.mine.ui.SettingFragment;
import com.normezo.jjx.user.UserManager;
import com.normezo.jjx.util.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.normezo.jjx.AppTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import server.StubServer;

import static com.normezo.jjx.wallet.Steps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The settings screen and what it opens: mobile, password, WeChat, cache, log out, about, profile. */
@RunWith(AppTestRunner.class)
public class AccountTest {
    /**
     * Fresh for each test. Its core area records the codes it sends, and its user object is both
     * seeded and checked by the tests.
     */
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = TestSupport.server();
    }

    /**
     * Polls the server's live codes object until it holds an entry for this number, then returns
     * the code that was sent. The number must be asked for first, or the wait fails.
     */
    private String awaitCode(String mobile) {
        JsonObject codes = server.area("core").getAsJsonObject("codes");
        await(() -> codes.has(mobile));
        return codes.get(mobile).getAsString();
    }

    @Test
    public void bindsAMobileWithTheCodeItWasSent() {
        // The mobile is cleared on the server and in UserManager alike, so neither the local copy
        // nor a profile refresh brings it back.
        user(server).addProperty("user_mobile", "");
        TestSupport.loginAsSeedUser();
        UserManager.setUserMobile("");
        launchOnMine();
        open(R.id.ll_setting, SettingFragment.class);
        BindMobileFragment bind = open(R.id.ll_bind_mobile, BindMobileFragment.class);
        // A seven-digit number is refused by its format before any code is sent.
        type(bind, R.id.et_mobile, "1390000");
        tap(R.id.tv_get_yzm);
        awaitToast("手机号码格式不正确");
        type(bind, R.id.et_mobile, "13900000009");
        tap(R.id.tv_get_yzm);
        String code = awaitCode("13900000009");
        // The send button turns disabled once a code has been sent.
        await(() -> !enabled(bind, R.id.tv_get_yzm));
        // Picks a wrong code that surely differs from the real one: 111111 if the real code is
        // 000000, otherwise 000000.
        type(bind, R.id.et_yzm, code.equals("000000") ? "111111" : "000000");
        tap(R.id.btn_nextstep);
        awaitToast("验证码错误");
        type(bind, R.id.et_yzm, code);
        tap(R.id.btn_nextstep);
        top(BindMobileSuccFragment.class);
        // The server now holds the newly bound number for the user.
        assertEquals("13900000009", user(server).get("user_mobile").getAsString());
        tap(R.id.btn_complete);
        top(SettingFragment.class);
    }

    @Test
    public void changesThePasswordWithACodeSentToTheBoundMobile() {
        openMine();
        open(R.id.ll_setting, SettingFragment.class);
        ModifyPwdFragment pwd = open(R.id.ll_modify_pwd, ModifyPwdFragment.class);
        // The password screen shows the mobile already bound to the seed user, and the code goes
        // to that number.
        assertEquals("13800000001", text(pwd, R.id.tv_mobile));
        tap(R.id.tv_get_yzm);
        type(pwd, R.id.et_yzm, awaitCode("13800000001"));
        await(() -> !enabled(pwd, R.id.tv_get_yzm));
        // A three-character password is refused as shorter than six.
        type(pwd, R.id.et_pwd, "123");
        tap(R.id.btn_nextstep);
        awaitToast("密码至少6位");
        type(pwd, R.id.et_pwd, "654321");
        tap(R.id.btn_nextstep);
        awaitToast("设置密码成功");
        top(SettingFragment.class);
        // The server stores the new password as it was typed.
        assertEquals("654321", user(server).get("pwd").getAsString());
    }

    @Test
    public void settingsClearTheCacheRefuseWeChatWithoutItAndShowAbout() throws Exception {
        openMine();
        // Writes 2048 zero bytes into the cache directory, which the settings screen reports as
        // 2.00KB (2048 / 1024).
        try (FileOutputStream out = new FileOutputStream(new File(activity.getCacheDir(), "old.tmp"))) {
            out.write(new byte[2048]);
        }
        SettingFragment settings = open(R.id.ll_setting, SettingFragment.class);
        // The bound mobile shows with its middle four digits masked.
        assertShows(settings, "138****0001", "2.00KB", "退出登录");
        tap(R.id.ll_clear_cache);
        assertEquals("0.00KB", text(settings, R.id.tv_cache_size));
        tap(R.id.ll_bind_wx);
        // WeChat is not installed, so binding stops at a toast.
        awaitToast("请安装微信");

        AboutFragment about = open(R.id.ll_about, AboutFragment.class);
        // The about screen shows the app's version name prefixed with V.
        assertEquals("V" + AppUtils.getVersionName(activity), text(about, R.id.tv_version));
        tap(R.id.tv_protocol);
        top(WebViewFragment.class);
    }

    @Test
    public void logsOutAfterTheQuestionAndTheLoginScreenShows() {
        // The start tab and the mine tab each refresh the profile: both answer before the log out, so that
        // neither logs the user in again after it.
        user(server).addProperty("user_nick", "李师傅");
        TestSupport.loginAsSeedUser();
        activity = TestSupport.launch();
        await(() -> "李师傅".equals(UserManager.getUserNick()));
        user(server).addProperty("user_nick", "张师傅");
        activity.findViewById(R.id.rb_mine).performClick();
        // The nick changes between the two refreshes, so this wait proves that the second refresh
        // has been answered too.
        await(() -> "张师傅".equals(UserManager.getUserNick()));
        open(R.id.ll_setting, SettingFragment.class);
        tap(R.id.tv_login_status);
        tapInDialog("确定");
        top(LoginFragment.class);
        // Logging out clears the logged-in state, not only the screen.
        assertFalse(UserManager.isLoggedIn());
    }

    @Test
    public void savesTheProfileWithPhotosFromAlbumAndCameraAndTheUserManagerHoldsThem() {
        openMine();
        open(R.id.ll_setting, SettingFragment.class);
        PersonalDataFragment profile = open(R.id.ll_perdata, PersonalDataFragment.class);
        assertEquals("王师傅", text(profile, R.id.et_nick));
        type(profile, R.id.et_nick, "王大师傅");
        type(profile, R.id.et_truename, "王强");
        type(profile, R.id.et_usercard, "330106199001011234");
        type(profile, R.id.et_user_job_num, "A002");
        // Permissions are granted before the photo dialog, so picking goes straight to the
        // activity results.
        grant();
        tap(R.id.iv_head_portrait);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_photo_album));
        // Two results are answered in order: the album pick with a content URI, then an intent
        // whose "data" extra is a 20x20 bitmap.
        answer(new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        answer(new Intent().putExtra("data", Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)));
        tap(R.id.tv_save);
        top(SettingFragment.class);
        open(R.id.ll_perdata, PersonalDataFragment.class);
        tap(R.id.iv_usercard_zm);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_takeapic));
        // The camera result comes back empty, and the bitmap follows in the next result, as with
        // the album.
        answer(new Intent());
        answer(new Intent().putExtra("data", Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)));
        tap(R.id.tv_save);
        top(SettingFragment.class);
        // Waits until the server holds a non-empty front image for the card, so the reads below
        // see the whole save.
        await(() -> user(server).has("user_card_front_img") && !user(server).get("user_card_front_img").getAsString().isEmpty());

        JsonObject u = user(server);
        assertEquals("王大师傅", u.get("user_nick").getAsString());
        assertEquals("330106199001011234", u.get("user_card").getAsString());
        assertTrue(u.get("user_face").getAsString().contains("/upload/"));
        assertEquals("王大师傅", UserManager.getUserNick());
        // The local face URL must equal the server's, not only contain the upload path.
        assertEquals(u.get("user_face").getAsString(), UserManager.getUserFace());
        assertEquals("A002", UserManager.getJobNum());
        assertTrue(UserManager.getCardFrontImg().contains("/upload/"));
        assertEquals(u.get("user_card_front_img").getAsString(), UserManager.getCardFrontImg());
    }

    @Test
    public void aWrongIdNumberIsRefusedAndNothingIsKept() {
        openMine();
        open(R.id.ll_setting, SettingFragment.class);
        PersonalDataFragment profile = open(R.id.ll_perdata, PersonalDataFragment.class);
        type(profile, R.id.et_usercard, "12345");
        tap(R.id.tv_save);
        awaitToast("身份证号格式不正确");
        assertTrue(TestSupport.top(activity) instanceof PersonalDataFragment);
        // The card number stays empty locally after the refusal.
        assertEquals("", UserManager.getCard());
    }
}

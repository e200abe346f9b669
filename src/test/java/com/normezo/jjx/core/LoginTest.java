/*
 * Drives the login screen through code login, password login, refusals and the unavailable
 * external sign-in. The checks use the codes and users held by the stub server. The @Before method
 * opens LoginFragment and keeps it. The type helper writes into that fragment's fields, and the
 * click helper taps and then idles the main looper, so each step's effects are applied before the
 * next.
 */
package com.normezo.jjx.core;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.normezo.jjx.R;
import com.normezo.jjx.TestSupport;
import com.normezo.jjx.ui.MainActivity;
import com.normezo.jjx.ui.MainFragment;
import com.normezo.jjx.ui.login.LoginFragment;
import com.normezo.jjx.ui.publish.ui.PublishFragment;
import com.normezo.jjx.user.UserManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.normezo.jjx.AppTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The login screen, opened as the app opens it: the message tab for a logged-out user. */
@RunWith(AppTestRunner.class)
public class LoginTest {
    private StubServer server;
    private MainActivity activity;
    private LoginFragment login;

    @Before
    public void openLogin() throws Exception {
        // The server is kept so the code test can read the code it stores.
        server = TestSupport.server();
        activity = TestSupport.launch();
        activity.findViewById(R.id.rb_message).performClick();
        TestSupport.idle();
        login = (LoginFragment) TestSupport.top(activity);
    }

    private void type(int id, String text) {
        ((EditText) login.getView().findViewById(id)).setText(text);
    }

    private void click(int id) {
        login.getView().findViewById(id).performClick();
        TestSupport.idle();
    }

    @Test
    public void logsInWithTheSmsCodeAndStartsTheCountdown() {
        type(R.id.et_mobile, "13912345678");
        click(R.id.tv_get_yzm);
        // The code is read from the server's core area once it is recorded, so the test never has
        // to know how codes are made.
        TestSupport.await(() -> server.area("core").getAsJsonObject("codes").has("13912345678"));
        // The get-code button is disabled while the countdown runs.
        TestSupport.await(() -> !login.getView().findViewById(R.id.tv_get_yzm).isEnabled());
        type(R.id.et_yzm, server.area("core").getAsJsonObject("codes").get("13912345678").getAsString());
        // The protocol box must be ticked, or login is refused locally, as
        // refusesAWrongCodeABadNumberAndNoProtocol shows.
        click(R.id.cb_protocol);
        click(R.id.btn_mobile_login);
        TestSupport.await(UserManager::isLoggedIn);
        // A new user's nick is built from the last four digits of the number: 13912345678 gives
        // 用户5678.
        assertEquals("用户5678", UserManager.getUserNick());
        // A new user has no house: the publish tab's refresh after the login must not end the app.
        TestSupport.await(() -> !(TestSupport.top(activity) instanceof LoginFragment));
        // After login the app leaves the message tab and shows the mall tab as checked.
        assertTrue(((RadioButton) activity.findViewById(R.id.rb_shopingmall)).isChecked());
        View publish = ((MainFragment) TestSupport.top(activity)).findChildFragment(PublishFragment.class).getView();
        TestSupport.await(() -> publish.findViewById(R.id.ll_error) != null);
    }

    @Test
    public void logsInWithThePassword() {
        // Switches the form from code to password, which brings up et_pwd.
        click(R.id.tv_switch_login);
        type(R.id.et_mobile, "13800000001");
        type(R.id.et_pwd, "123456");
        click(R.id.cb_protocol);
        click(R.id.btn_mobile_login);
        TestSupport.await(UserManager::isLoggedIn);
        // The seed user is matched by mobile and password, and its id 1 is stored as the logged-in
        // user.
        assertEquals("1", UserManager.getUserId());
    }

    @Test
    public void refusesAWrongCodeABadNumberAndNoProtocol() {
        type(R.id.et_mobile, "");
        // An empty number fails the format check before any request, so the toast is there without
        // awaiting.
        click(R.id.tv_get_yzm);
        assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());

        type(R.id.et_mobile, "13800000001");
        type(R.id.et_yzm, "000000");
        // The protocol box is not ticked yet, so the login is refused with the agreement toast
        // before the code is checked.
        click(R.id.btn_mobile_login);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("请先阅读并同意"));

        click(R.id.cb_protocol);
        click(R.id.btn_mobile_login);
        // A wrong code is refused by the server, so its toast comes after a request and must be
        // awaited.
        TestSupport.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserManager.isLoggedIn());
    }

    @Test
    public void weChatSignInIsRefusedOnAPhoneWithoutWeChat() {
        click(R.id.cb_protocol);
        // The test environment has no external sign-in app, so the tap only toasts. No login
        // happens and the screen stays on login.
        click(R.id.iv_wx_login);
        assertEquals("请安装微信", ShadowToast.getTextOfLatestToast());
        assertFalse(UserManager.isLoggedIn());
        assertTrue(TestSupport.top(activity) instanceof LoginFragment);
    }
}

/*
 * Checks MainActivity's tab bar against the stub server and the login state. It covers the start
 * tab, tabs that need login, and what publish does for users with or without a room under each
 * permission outcome. It also covers the profile refresh on the mine tab and the forced upgrade
 * dialog. main finds the MainFragment, and shown asks that fragment's child manager which tab is
 * visible. Radio buttons are checked on their own, because a login redirect or a refused
 * permission keeps the earlier tab checked. Server data is edited through its JSON areas before
 * launch, so the app reads the change when it starts.
 */
package com.normezo.jjx.main;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Process;
import android.support.v4.app.Fragment;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.normezo.jjx.R;
import com.normezo.jjx.TestSupport;
import com.normezo.jjx.ui.MainActivity;
import com.normezo.jjx.ui.MainFragment;
import com.normezo.jjx.ui.TabSwitchEvent;
import com.normezo.jjx.ui.login.LoginFragment;
import com.normezo.jjx.ui.mine.ui.AddRoomFragment;
import com.normezo.jjx.ui.publish.ui.PublishFragment;
import com.normezo.jjx.ui.shoppingmall.ui.ShoppingMallFragment;
import com.normezo.jjx.ui.task.ui.TaskFragment;
import com.normezo.jjx.user.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.normezo.jjx.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;
import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class MainScreenTest {

    /**
     * Returns null when no MainFragment is attached; shown would then throw a
     * NullPointerException.
     */
    private static MainFragment main(MainActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainFragment) return (MainFragment) f;
        }
        return null;
    }

    /** The tab fragment of this class, if it is the one shown. */
    private static boolean shown(MainActivity activity, Class<?> tab) {
        // Several tab fragments can be attached at once, so hidden ones are skipped and only the
        // visible tab counts.
        for (Fragment f : main(activity).getChildFragmentManager().getFragments()) {
            if (tab.isInstance(f) && !f.isHidden()) return true;
        }
        return false;
    }

    /**
     * Grants storage and both location permissions up front, so the app asks for nothing; the
     * denial tests grant less.
     */
    private static void grantStorage() {
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION");
    }

    @Test
    public void startsOnTheMallTabWithTheServersCity() throws Exception {
        TestSupport.server();
        MainActivity activity = TestSupport.launch();
        assertNotNull(main(activity));
        assertTrue(shown(activity, ShoppingMallFragment.class));
        assertTrue(((RadioButton) activity.findViewById(R.id.rb_shopingmall)).isChecked());
        // The city name comes from the server after launch, so it is awaited rather than asserted.
        TestSupport.await(() -> "杭州".contentEquals(((TextView) activity.findViewById(R.id.tv_city)).getText()));
    }

    @Test
    public void gatedTabsSendALoggedOutUserToLoginAndKeepTheTabHeCameFrom() throws Exception {
        TestSupport.server();
        MainActivity activity = TestSupport.launch();
        // Task opens for a logged-out user, so it becomes the tab to return to.
        activity.findViewById(R.id.rb_task).performClick();
        TestSupport.idle();
        assertTrue(shown(activity, TaskFragment.class));
        activity.findViewById(R.id.rb_publish).performClick();
        TestSupport.idle();
        assertTrue(TestSupport.top(activity) instanceof LoginFragment);
        // After the redirect to login, task stays checked and shown instead of publish.
        assertTrue(((RadioButton) activity.findViewById(R.id.rb_task)).isChecked());
        assertTrue(shown(activity, TaskFragment.class));
    }

    @Test
    public void aUserWithARoomStartsOnPublishAndATabSwitchEventMovesTabs() throws Exception {
        TestSupport.server();
        // Logging in before launch makes the start tab depend on the rooms answer; the seed user
        // has a room, so publish is picked.
        TestSupport.loginAsSeedUser();
        grantStorage();
        MainActivity activity = TestSupport.launch();
        TestSupport.await(() -> shown(activity, PublishFragment.class));
        // The event goes on the activity-scoped bus, which is where MainFragment listens for tab
        // switches in this test.
        EventBusActivityScope.getDefault(activity).post(new TabSwitchEvent(MainFragment.TAB_SHOPPING_MALL));
        TestSupport.idle();
        assertTrue(shown(activity, ShoppingMallFragment.class));
    }

    @Test
    public void publishForAUserWithoutARoomOpensAddRoom() throws Exception {
        StubServer server = TestSupport.server();
        // User 7 is added to the server with no rooms, and is logged in locally under the same id.
        server.area("core").getAsJsonArray("users").add(new JsonParser().parse(
                "{\"user_id\":\"7\",\"user_mobile\":\"13800000007\",\"user_nick\":\"新用户\",\"is_vip\":2}"));
        UserManager.setUserData("{\"user_id\":\"7\",\"user_mobile\":\"13800000007\",\"is_vip\":2}");
        grantStorage();
        MainActivity activity = TestSupport.launch();
        // Without a room the start tab is the mall.
        TestSupport.await(() -> ((RadioButton) activity.findViewById(R.id.rb_shopingmall)).isChecked());
        activity.findViewById(R.id.rb_publish).performClick();
        TestSupport.await(() -> TestSupport.top(activity) instanceof AddRoomFragment);
        // AddRoomFragment opens on top while the mall stays checked underneath.
        assertTrue(((RadioButton) activity.findViewById(R.id.rb_shopingmall)).isChecked());
    }

    @Test
    public void publishForAUserWithoutARoomWhoDeniesThePermissionsStaysOnTheMall() throws Exception {
        StubServer server = TestSupport.server();
        // Replacing user 1's rooms with an empty array makes the seed user roomless.
        server.area("mine").getAsJsonObject("rooms").add("1", new JsonArray());
        TestSupport.loginAsSeedUser();
        // Storage alone is granted, so the one request is publish's, for the location.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        MainActivity activity = TestSupport.launch();
        TestSupport.await(() -> ((RadioButton) activity.findViewById(R.id.rb_shopingmall)).isChecked());
        activity.findViewById(R.id.rb_publish).performClick();
        TestSupport.await(() -> shadowOf(activity).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // Builds one denial for each requested permission and feeds the array back to the
        // activity, as the system would after a refusal.
        int[] denied = new int[asked.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        TestSupport.idle();
        // A refusal leaves the user on the mall, neither on publish nor on add-room.
        assertTrue(((RadioButton) activity.findViewById(R.id.rb_shopingmall)).isChecked());
        assertTrue(shown(activity, ShoppingMallFragment.class));
    }

    @Test
    public void publishForAUserWithoutARoomWhoseLocationIsBlockedStaysOnTheMall() throws Exception {
        StubServer server = TestSupport.server();
        server.area("mine").getAsJsonObject("rooms").add("1", new JsonArray());
        TestSupport.loginAsSeedUser();
        grantStorage();
        // All three are granted, but app-ops blocks the fine location; storage, checked first, is allowed.
        Application app = RuntimeEnvironment.getApplication();
        // MODE_IGNORED on the fine-location op makes the app-ops check fail even though the
        // permission itself is granted.
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(AppOpsManager.OPSTR_FINE_LOCATION,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_IGNORED);
        MainActivity activity = TestSupport.launch();
        TestSupport.await(() -> ((RadioButton) activity.findViewById(R.id.rb_shopingmall)).isChecked());
        activity.findViewById(R.id.rb_publish).performClick();
        TestSupport.await(() -> "权限被拒绝,请设置应用权限".equals(ShadowToast.getTextOfLatestToast()));
        // After the denial toast the tab stays on the mall.
        assertTrue(((RadioButton) activity.findViewById(R.id.rb_shopingmall)).isChecked());
        assertTrue(shown(activity, ShoppingMallFragment.class));
    }

    @Test
    public void theProfileIsRefreshedFromTheServerOnTheMineTab() throws Exception {
        StubServer server = TestSupport.server();
        TestSupport.loginAsSeedUser();
        MainActivity activity = TestSupport.launch();
        // The start's own profile request has landed, so no answer from before the change can come after it.
        TestSupport.await(() -> !android.text.TextUtils.isEmpty(UserManager.getUserFace()));
        ((JsonObject) server.area("core").getAsJsonArray("users").get(0)).addProperty("user_nick", "李师傅");
        activity.findViewById(R.id.rb_mine).performClick();
        TestSupport.await(() -> "李师傅".equals(UserManager.getUserNick()));
    }

    @Test
    public void aForcedUpgradeShowsItsNotesOpensTheDownloadAndCannotBeLeftOpen() throws Exception {
        StubServer server = TestSupport.server();
        JsonObject version = server.area("core").getAsJsonObject("version");
        // Raising now_version and setting is_important makes the server report a forced upgrade.
        version.getAsJsonObject("version").addProperty("now_version", 2);
        version.addProperty("is_important", true);
        grantStorage();
        MainActivity activity = TestSupport.launch();
        android.app.Dialog dialog = upgradeDialog();
        // The dialog must show the notes text from the server's version entry.
        assertTrue(TestSupport.texts(dialog.getWindow().getDecorView()).contains("首个版本"));
        dialog.findViewById(R.id.tv_confirm).performClick();
        TestSupport.idle();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // Confirming opens the apk on the server as a VIEW intent, and the activity keeps running.
        assertEquals(server.url() + "img/app.apk", opened.getDataString());
        assertFalse(activity.isFinishing());

        // A second launch shows the dialog again; backing out of a forced upgrade finishes that
        // activity.
        MainActivity second = TestSupport.launch();
        upgradeDialog().onBackPressed();
        TestSupport.idle();
        assertTrue(second.isFinishing());
    }

    private static android.app.Dialog upgradeDialog() {
        // The version answer arrives after launch, so this waits until the latest dialog is
        // showing.
        TestSupport.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }
}

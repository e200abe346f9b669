/*
 * Robolectric tests of the mine tab, built on the static Steps helpers and the activity and server
 * they share. One test checks the signed-out header and shows that entries lead to login while
 * settings opens anyway. Another signs in as a VIP and checks that each entry opens its screen. A
 * third edits the worker's roles and checks what the server saved. mine(), badge() and page() read
 * the tab fragment, the VIP icon's source drawable and a screen presenter's next page.
 */
package com.normezo.jjx.mine;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.normezo.jjx.R;
import com.normezo.jjx.TestSupport;
import com.normezo.jjx.ui.MainFragment;
import com.normezo.jjx.ui.login.LoginFragment;
import com.normezo.jjx.ui.mine.ui.MineFragment;
import com.normezo.jjx.ui.mine.ui.MyBillFragment;
import com.normezo.jjx.ui.mine.ui.MyOrderFragment;
import com.normezo.jjx.ui.mine.ui.MyRoleFragment;
import com.normezo.jjx.ui.mine.ui.MyRoomFragment;
import com.normezo.jjx.ui.mine.ui.MyStoreFragment;
import com.normezo.jjx.ui.mine.ui.MyTaskFragment;
import com.normezo.jjx.ui.mine.ui.SettingFragment;
import com.normezo.jjx.ui.mine.ui.VIPFragment;
import com.normezo.jjx.ui.mine.ui.WalletFragment;
import com.normezo.jjx.user.UserManager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.normezo.jjx.AppTestRunner;

import static com.normezo.jjx.mine.Steps.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The mine tab's header and entries, and the worker's roles. */
@RunWith(AppTestRunner.class)
public class MineTabTest {

    @Test
    public void signedOutTheHeaderAsksToLogInAndEntriesOpenLoginButSettingsOpens() throws Exception {
        start();
        // openMine(false) opens the tab signed out.
        openMine(false);
        assertEquals("请登录", text(mine(), R.id.tv_nick));
        // Compares resource ids because badge() gives the drawable's source id.
        assertEquals(R.drawable.vip_gray, badge());
        open(R.id.ll_myhouse, LoginFragment.class);
        activity.onBackPressed();
        open(R.id.ll_setting, SettingFragment.class);
    }

    @Test
    public void signedInTheHeaderShowsTheUserAndEachEntryOpensItsScreen() throws Exception {
        // start() returns the stub server; user 0 is made VIP on the server and locally through
        // UserManager before the tab opens, so the header shows the gold badge.
        start().area("core").getAsJsonArray("users").get(0).getAsJsonObject().addProperty("is_vip", 1);
        TestSupport.loginAsSeedUser();
        UserManager.setVipStatus(1);
        launchMine();
        assertEquals("王师傅", text(mine(), R.id.tv_nick));
        assertEquals(R.drawable.vip_gold, badge());
        // entries and screens are parallel arrays: the view at index i must open the screen at
        // index i.
        int[] entries = {R.id.iv_wallet, R.id.tv_order, R.id.tv_account_book, R.id.ll_myhouse, R.id.ll_myvip,
                R.id.ll_mytask, R.id.ll_myrole, R.id.ll_cls};
        Class<?>[] screens = {WalletFragment.class, MyOrderFragment.class, MyBillFragment.class, MyRoomFragment.class,
                VIPFragment.class, MyTaskFragment.class, MyRoleFragment.class, MyStoreFragment.class};
        for (int i = 0; i < entries.length; i++) {
            Fragment screen = open(entries[i], screens[i].asSubclass(Fragment.class));
            // Gives each screen's first load time to run before going back.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            // the room search answers its first text after a second, and needs its screen then: wait for that
            // answer (its load, unlike the refresh's search, moves the page on)
            if (screen instanceof MyRoomFragment) await(() -> page(screen) == 2);
            TestSupport.idle();
            activity.onBackPressed();
            TestSupport.idle();
        }
    }

    /**
     * Looks up MainFragment by its class-name tag, then its MineFragment child.
     */
    private static MineFragment mine() {
        return ((MainFragment) activity.getSupportFragmentManager().findFragmentByTag(MainFragment.class.getName()))
                .findChildFragment(MineFragment.class);
    }

    /** The page the screen's presenter asks for next. */
    private static int page(Fragment screen) {
        // mPresenter is private to BaseFragment, so it is read by reflection, and a failed lookup
        // fails the test as an AssertionError.
        try {
            java.lang.reflect.Field presenter = com.normezo.jjx.base.BaseFragment.class.getDeclaredField("mPresenter");
            presenter.setAccessible(true);
            return ((com.normezo.jjx.base.BasePresenter<?>) presenter.get(screen)).mPage;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static int badge() {
        // The Robolectric shadow of the icon's drawable gives the resource id it was created from.
        return shadowOf(((ImageView) view(mine(), R.id.iv_vip)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void rolesAreChosenInEditModeAndSaved() throws Exception {
        start();
        openMine(true);
        MyRoleFragment roles = open(R.id.ll_myrole, MyRoleFragment.class);
        // "瓦工" appearing means the full role list has loaded.
        awaitText(roles, "瓦工");
        assertShows(view(roles, R.id.rv_user_role), "水电工", "木工");
        // Outside edit mode a tap on all-roles row 3 is ignored, so the user still has 2 roles.
        click(row(roles, R.id.rv_all_role, 3));
        assertEquals(2, ((RecyclerView) view(roles, R.id.rv_user_role)).getAdapter().getItemCount());
        // The first save tap only enters edit mode, turning the button to "保存".
        click(roles, R.id.tv_save);
        assertEquals("保存", text(roles, R.id.tv_save));
        // In edit mode all-roles row 3 is added and the user's row 0 is removed; saving returns
        // the button to "编辑" and stores "3,4" on the server.
        click(row(roles, R.id.rv_all_role, 3));
        click(row(roles, R.id.rv_user_role, 0));
        click(roles, R.id.tv_save);
        await(() -> "编辑".equals(text(roles, R.id.tv_save)));
        assertEquals("3,4", person("1").get("role_ids").getAsString());
    }

    /**
     * Gives null when no person has the id, so the caller's get() would then throw.
     */
    private static JsonObject person(String id) {
        for (JsonElement e : server.area("task").getAsJsonArray("people")) {
            if (e.getAsJsonObject().get("user_id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }
}

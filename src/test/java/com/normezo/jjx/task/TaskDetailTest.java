/*
 * Opens the task tab as the seeded logged-in user against a fresh stub server. The tests tap a
 * task by its title, then check the detail screen, bidding, and the task's place on the map.
 * openTasks starts the server, logs in and finds the tab's view. open() adds the tap on a title
 * and waits for the detail to show it. Each bidding test then answers the confirmation dialog
 * through choose() and compares toasts with the server's task records.
 */
package com.normezo.jjx.task;

import android.Manifest;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.normezo.jjx.R;
import com.normezo.jjx.TestSupport;
import com.normezo.jjx.ui.MainActivity;
import com.normezo.jjx.ui.MainFragment;
import com.normezo.jjx.ui.mine.ui.MyRoleFragment;
import com.normezo.jjx.ui.task.ui.TaskDetailFragment;
import com.normezo.jjx.ui.task.ui.TaskFragment;
import com.normezo.jjx.ui.task.ui.TaskLocationFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.normezo.jjx.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A task's detail opened from the task tab, bidding on it as each is_tender value says, and its place on the map. */
@RunWith(AppTestRunner.class)
public class TaskDetailTest {
    private StubServer server;
    private MainActivity activity;
    /**
     * The task tab's root view, found in openTasks; open() and the back-navigation checks tap or
     * read rows in it.
     */
    private View home;

    private View open(String title) throws Exception {
        openTasks();
        Ui.tap(home, title);
        View detail = Ui.onTop(activity, TaskDetailFragment.class).getView();
        // The detail counts as loaded once its title text is shown.
        Ui.settle(() -> Ui.shows(detail, title));
        return detail;
    }

    private void openTasks() throws Exception {
        server = TestSupport.server();
        TestSupport.loginAsSeedUser();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        activity = TestSupport.launch();
        activity.findViewById(R.id.rb_task).performClick();
        // Takes the TaskFragment child of the MainFragment; if none is found, home stays null.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainFragment) home = ((MainFragment) f).findChildFragment(TaskFragment.class).getView();
        }
    }

    private static void choose(String button) {
        // Acts on the most recent dialog only, so it must be called right after the dialog opens.
        Dialog dialog = ShadowDialog.getLatestDialog();
        Ui.tap(dialog.getWindow().getDecorView(), button);
    }

    @Test
    public void showsTheTaskAndPreviewsItsPhotos() throws Exception {
        View detail = open("厨房水电改造");
        for (String text : new String[]{"陈女士", "面积", "90㎡", "水管更换", "38", "￥ 30/米", "开关插座", "￥ 1200",
                "请自带工具，周末也可上门", "杭州市西湖区文三路100号", "13800000005", "李工", "我要接标"}) {
            assertTrue(text, Ui.shows(detail, text));
        }
        RecyclerView photos = detail.findViewById(R.id.bga_photo);
        // Two photos are shown, and tapping the second starts the photo preview activity.
        assertEquals(2, photos.getAdapter().getItemCount());
        Ui.tap(photos.getChildAt(1));
        assertEquals(BGAPhotoPreviewActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bidsAfterConfirmingThenIsToldItHasBid() throws Exception {
        View detail = open("厨房水电改造");
        Ui.tap(detail, "我要接标");
        choose("确定");
        Ui.settle(() -> "投标成功".equals(ShadowToast.getTextOfLatestToast()));
        // The first task's JSON now holds a bid entry for user "1" with status 1.
        assertTrue(server.area("task").getAsJsonArray("tasks").get(0).toString().contains("{\"user_id\":\"1\",\"status\":1}"));
        Ui.settle(() -> Ui.shows(detail, "王师傅"));
        Ui.tap(detail, "我要接标");
        // A second tap is refused on the client with a toast.
        assertEquals("您已投标", ShadowToast.getTextOfLatestToast());
        activity.onBackPressed();
        // Back on the list, the task's bid count now reads two.
        Ui.settle(() -> Ui.shows(home, "2个师傅投标"));
    }

    @Test
    public void aRefusedBidShowsTheServersReason() throws Exception {
        View detail = open("厨房水电改造");
        // The task is closed on the server after its detail loaded, so the screen still offers the
        // bid. The refusal and its toast text come from the server's reply.
        server.area("task").getAsJsonArray("tasks").get(0).getAsJsonObject().addProperty("status", 2);
        Ui.tap(detail, "我要接标");
        choose("确定");
        Ui.settle(() -> "投标已结束".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(server.area("task").getAsJsonArray("tasks").get(0).toString().contains("\"user_id\":\"1\""));
    }

    @Test
    public void aRoleThatDoesNotFitIsOfferedMyRolesAndAClosedTaskTakesNoBid() throws Exception {
        View detail = open("客厅墙面翻新");
        Ui.tap(detail, "我要接标");
        // A role that does not fit gets a dialog instead of a bid; its 去修改 button opens the role
        // screen.
        assertTrue(Ui.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "你的角色不适合接这个任务"));
        choose("去修改");
        Ui.onTop(activity, MyRoleFragment.class);
        activity.onBackPressed();
        // Two backs close the role screen and then the detail, which leaves the task list.
        activity.onBackPressed();
        Ui.tap(home, "阳台瓷砖铺贴");
        View closed = Ui.onTop(activity, TaskDetailFragment.class).getView();
        Ui.settle(() -> Ui.shows(closed, "投标已结束"));
        // The closed task shows 投标已结束, and its bid button is disabled.
        assertFalse(closed.findViewById(R.id.tv_tender_status).isEnabled());
    }

    @Test
    public void aTaskRemovedBeforeItsDetailLoadsTakesNoBidAndOpensNoMap() throws Exception {
        openTasks();
        Ui.settle(() -> Ui.shows(home, "厨房水电改造"));
        // The row is tapped before the looper runs again, so no late reload of the list can drop it first.
        View row = Ui.find(home, "厨房水电改造");
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        // The task is removed while holding the server object's lock, so the edit cannot
        // interleave with code that locks the same object.
        synchronized (server) {
            server.area("task").getAsJsonArray("tasks").remove(0);
        }
        row.performClick();
        View detail = Ui.onTop(activity, TaskDetailFragment.class).getView();
        Ui.settle(() -> Ui.shows(detail, "页面出错了，请刷新"));
        Ui.tap(detail.findViewById(R.id.tv_tender_status));
        Ui.tap(detail.findViewById(R.id.ll_location));
        // With the task gone, neither the bid button nor the location row opens anything, and the
        // detail stays on top.
        assertTrue(TestSupport.top(activity) instanceof TaskDetailFragment);
    }

    @Test
    public void showsThePlaceOnTheMapAndOffersNavigation() throws Exception {
        View detail = open("厨房水电改造");
        Ui.tap(detail.findViewById(R.id.ll_location));
        View map = Ui.onTop(activity, TaskLocationFragment.class).getView();
        Ui.settle(() -> map.findViewById(R.id.tv_address) != null);
        assertTrue(Ui.shows(map, "杭州市西湖区文三路100号"));
        Ui.tap(map.findViewById(R.id.tv_address));
        // The tv_gaode choice shows a toast saying that map app is not installed.
        Ui.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_gaode));
        assertEquals("您尚未安装高德地图", ShadowToast.getTextOfLatestToast());
    }
}

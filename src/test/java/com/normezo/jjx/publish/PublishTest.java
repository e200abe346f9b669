/*
 * Checks the publish tab for the seeded logged-in user and the screens it opens, against a fresh
 * stub server for each test. Setup only starts the server and grants permissions, so a test can
 * change server records or user state before launch() logs in and opens the activity. shown() then
 * finds the tab's view and waits for its first suggested task. Most helpers run a settle wait
 * after acting, and row, onTop, dialog and toast wait for what they return. The assertions read
 * the server back: tasks under "task", rooms under "mine", per-room progress under "publish" and
 * orders under "mall".
 */
package com.normezo.jjx.publish;

import android.Manifest;
import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.normezo.jjx.R;
import com.normezo.jjx.TestSupport;
import com.normezo.jjx.base.App;
import com.normezo.jjx.ui.MainActivity;
import com.normezo.jjx.ui.MainFragment;
import com.normezo.jjx.ui.common.ui.SubmitSuccFragment;
import com.normezo.jjx.ui.login.LoginFragment;
import com.normezo.jjx.ui.mine.ui.AddRoomFragment;
import com.normezo.jjx.ui.publish.ui.CreateTaskFragment;
import com.normezo.jjx.ui.publish.ui.CreateWorkerTaskFragment;
import com.normezo.jjx.ui.publish.ui.EditTaskFragment;
import com.normezo.jjx.ui.publish.ui.PublishFragment;
import com.normezo.jjx.ui.publish.ui.SelectRoomFragment;
import com.normezo.jjx.ui.publish.ui.SubmitAllOrderFragment;
import com.normezo.jjx.ui.shoppingmall.ui.GoodsDetailFragment;
import com.normezo.jjx.ui.task.ui.WorkerDetailFragment;
import com.normezo.jjx.ui.task.ui.WorkerListFragment;
import com.normezo.jjx.user.UserManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.normezo.jjx.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import server.StubServer;

import static com.normezo.jjx.task.Ui.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The publish tab as the app opens it for a logged-in user with a room, and the screens it leads to. */
@RunWith(AppTestRunner.class)
public class PublishTest {
    private StubServer server;
    private MainActivity activity;
    /**
     * The publish tab's root view, set by shown(); it is null until a test launches the app or
     * logs in.
     */
    private View tab;

    @Before
    public void openTab() throws Exception {
        // The tests share no server state, because each one gets a new server here.
        server = TestSupport.server();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * The login must come before the launch so that the tab first loads as a logged-in user.
     */
    private void launch() {
        TestSupport.loginAsSeedUser();
        activity = TestSupport.launch();
        shown();
    }

    /** The publish tab, once it shows the room's first suggested task. */
    private void shown() {
        // Searches every top-level fragment for MainFragment and takes its PublishFragment child's
        // view. If none is found, tab keeps its old value.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainFragment) tab = ((MainFragment) f).findChildFragment(PublishFragment.class).getView();
        }
        // The tab only counts as shown once the first suggested task's name has loaded from the
        // server.
        settle(() -> text(tab, R.id.tv_task_name).equals("水电改造"));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        // Passes a condition that is already true, so the wait ends at its first check once
        // pending work has had its turn.
        settle(() -> true);
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
        settle(() -> true);
    }

    private static void toast(String text) {
        settle(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The row of a list, once it has more than that many rows. */
    private static View row(View root, int list, int position) {
        RecyclerView rv = root.findViewById(list);
        settle(() -> rv.getChildCount() > position);
        return rv.getChildAt(position);
    }

    private View onTop(Class<? extends Fragment> type) {
        // Waits for both the type and a created view, so a fragment still being attached is not
        // returned.
        settle(() -> type.isInstance(TestSupport.top(activity)) && TestSupport.top(activity).getView() != null);
        return TestSupport.top(activity).getView();
    }

    /** The dialog on show that holds this view. */
    private View dialog(int id) {
        settle(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /**
     * Published tasks are appended, so the newest one is the last element.
     */
    private JsonObject lastTask() {
        JsonArray tasks = server.area("task").getAsJsonArray("tasks");
        return tasks.get(tasks.size() - 1).getAsJsonObject();
    }

    /**
     * This is the first room under key "1", the room the tab opens on in these tests.
     */
    private JsonObject room() {
        return server.area("mine").getAsJsonObject("rooms").getAsJsonArray("1").get(0).getAsJsonObject();
    }

    @Test
    public void showsTheRoomItsSuggestedTaskAndItsWorkers() {
        launch();
        assertTrue(TestSupport.texts(tab).contains("浙江省杭州市西湖区文三路100号"));
        assertTrue(text(tab, R.id.tv_work_day).startsWith("装修第"));
        assertEquals("开槽前确认管线走向，完工后打压试水", text(tab, R.id.tv_task_info));
        // The first worker row is read once it is laid out, then tapped to open that worker's
        // page.
        assertEquals("李工", text(row(tab, R.id.rv_worker, 0), R.id.tv_nick));
        row(tab, R.id.rv_worker, 0).performClick();
        onTop(WorkerDetailFragment.class);
    }

    @Test
    public void loadsTheTabOnceTheUserLogsIn() {
        // No login here, so the message tab leads to the login screen instead.
        activity = TestSupport.launch();
        activity.findViewById(R.id.rb_message).performClick();
        View login = onTop(LoginFragment.class);
        click(login, R.id.tv_switch_login);
        type(login, R.id.et_mobile, "13800000001");
        type(login, R.id.et_pwd, "123456");
        click(login, R.id.cb_protocol);
        click(login, R.id.btn_mobile_login);
        // After logging in, shown() finds the publish tab and waits until it has loaded the room's
        // task.
        shown();
    }

    @Test
    public void picksAnotherRoomWithNoTaskLeftAndAddsOne() {
        // A copy of the seeded room with id 3 and a new street gives the picker a second row.
        JsonObject other = room().deepCopy();
        other.addProperty("room_id", 3);
        other.addProperty("address", "文一路9号");
        server.area("mine").getAsJsonObject("rooms").getAsJsonArray("1").add(other);
        JsonArray done = new JsonArray();
        // The new room's progress marks tasks 1 to 3 as done. Its action value is the one the
        // finish-and-continue test ends with.
        for (int id = 1; id <= 3; id++) done.add(id);
        JsonObject progress = new JsonObject();
        progress.addProperty("action", 2);
        progress.add("done", done);
        // This is stored before launch(), so the tab finds it when the room is picked.
        server.area("publish").getAsJsonObject("rooms").add("3", progress);
        launch();
        click(tab, R.id.tv_select_room);
        View list = onTop(SelectRoomFragment.class);
        settle(() -> ((RecyclerView) list.findViewById(R.id.rv_content)).getChildCount() == 2);
        row(list, R.id.rv_content, 1).performClick();
        settle(() -> TestSupport.texts(tab).contains("浙江省杭州市西湖区文一路9号"));
        // Picking the row sets the app-wide current room id to the copy's 3.
        assertEquals(3, App.mRoomId);
        // The first room's task does not stay on screen: this room has none left to publish.
        assertEquals("", text(tab, R.id.tv_task_name));
        // With no task left, publishing only shows a toast, and the next tap leads to adding a
        // room.
        click(tab, R.id.tv_publish_task);
        toast("当前没有可发布的任务");

        click(tab, R.id.tv_add_room);
        onTop(AddRoomFragment.class);
    }

    @Test
    public void finishesAndContinuesTheRenovation() {
        launch();
        click(tab, R.id.tv_action);
        // The tap opens a confirmation dialog; its tv_right button confirms.
        click(dialog(R.id.tv_right), R.id.tv_right);
        settle(() -> text(tab, R.id.tv_action).equals("继续装修"));
        // While the room is finished, the publish button is hidden.
        assertEquals(View.GONE, tab.findViewById(R.id.tv_publish_task).getVisibility());
        click(tab, R.id.tv_action);
        click(dialog(R.id.tv_right), R.id.tv_right);
        settle(() -> text(tab, R.id.tv_action).equals("装修完工"));
        // Confirming again restores the label, and the server records action 2 for room 1.
        assertEquals(2, server.area("publish").getAsJsonObject("rooms").getAsJsonObject("1").get("action").getAsInt());
    }

    @Test
    public void skipsToTheNextTaskUntilTheLast() {
        launch();
        click(tab, R.id.tv_pass_task);
        // Each skip moves on one task: 水电改造, then 水电材料, then 墙面刷漆.
        settle(() -> text(tab, R.id.tv_task_name).equals("水电材料"));
        click(tab, R.id.tv_pass_task);
        settle(() -> text(tab, R.id.tv_task_name).equals("墙面刷漆"));
        click(tab, R.id.tv_pass_task);
        toast("这是最后一个任务了哦");
        // Only the two skipped tasks are recorded; the last one, refused with a toast, is not
        // added.
        assertEquals("[1,2]", server.area("publish").getAsJsonObject("rooms").getAsJsonObject("1").get("done").toString());
    }

    @Test
    public void publishesTheTaskWithQuantitiesAndPhotos() throws Exception {
        launch();
        click(tab, R.id.tv_publish_task);
        View edit = onTop(EditTaskFragment.class);
        // Waits for two detail rows before editing row 0, so the list is fully loaded.
        row(edit, R.id.rv_task_detail, 1);
        type(row(edit, R.id.rv_task_detail, 0), R.id.et_num, "20");
        // With row 0 set to 20, the total reads ￥ 720.0.
        assertEquals("￥ 720.0", text(edit, R.id.tv_task_totalmoney));

        click(edit, R.id.btn_upload_pic);
        // The file holds only a PNG signature, enough for the picker result to name a real path.
        File photo = File.createTempFile("wall", ".png");
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        ArrayList<String> photos = new ArrayList<>();
        photos.add(photo.getPath());
        // Answers the picker started by the upload button with an intent built by the picker
        // library, holding one photo.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new BGAPhotoPickerActivity.IntentBuilder(activity).selectedPhotos(photos).build());
        settle(() -> true);
        type(edit, R.id.et_task_info, "周末施工");
        click(edit, R.id.tv_publish);
        onTop(SubmitSuccFragment.class);
        JsonObject task = lastTask();
        assertEquals("水电改造", task.get("task_title").getAsString());
        assertEquals("720.00", task.get("task_money").getAsString());
        assertEquals(1, task.getAsJsonArray("imgs").size());
        // A funded publish is stored with status 1 and the typed total of 720.00.
        assertEquals(1, task.get("status").getAsInt());
        // The seeded balance of 5000.00 minus the 720.00 total leaves 4280.00.
        assertEquals("4280.00", room().get("room_money").getAsString());
        // After publishing, the tab moves on to the next suggested task.
        settle(() -> text(tab, R.id.tv_task_name).equals("水电材料"));
    }

    @Test
    public void aVipPaysTheVipPriceAShortBalanceWaitsForReviewAndNoQuantityIsRefused() {
        TestSupport.loginAsSeedUser();
        // VIP status is set both locally and on the server user, and the balance is cut to 100.00,
        // all before the app launches.
        UserManager.setVipStatus(1);
        server.area("core").getAsJsonArray("users").get(0).getAsJsonObject().addProperty("is_vip", 1);
        room().addProperty("room_money", "100.00");
        activity = TestSupport.launch();
        shown();
        click(tab, R.id.tv_publish_task);
        View edit = onTop(EditTaskFragment.class);
        settle(() -> text(edit, R.id.tv_task_totalmoney).startsWith("￥ 366.0"));
        // An empty quantity in row 1 is refused with a toast before any request is made.
        type(row(edit, R.id.rv_task_detail, 1), R.id.et_num, "");
        click(edit, R.id.tv_publish);
        toast("请填写任务数量");
        type(row(edit, R.id.rv_task_detail, 1), R.id.et_num, "1");
        click(edit, R.id.tv_publish);
        // A short balance still submits the task but warns that it awaits review.
        toast("余额不足，请等待审核");
        onTop(SubmitSuccFragment.class);
        assertEquals("282.00", lastTask().get("task_money").getAsString());
        // The task is stored at the VIP price of 282.00 with status 8, not the funded status 1.
        // The balance stays at 100.00.
        assertEquals(8, lastTask().get("status").getAsInt());
        assertEquals("100.00", room().get("room_money").getAsString());
    }

    @Test
    public void buysTheMaterialsOfAMaterialsTask() {
        launch();
        click(tab, R.id.tv_pass_task);
        settle(() -> text(tab, R.id.tv_task_name).equals("水电材料"));
        click(tab, R.id.tv_publish_task);
        View edit = onTop(EditTaskFragment.class);
        // A materials task turns the publish button into 全部购买, which opens an order screen
        // instead.
        settle(() -> text(edit, R.id.tv_publish).equals("全部购买"));
        click(row(edit, R.id.rv_task_detail, 0), R.id.tv_status);
        onTop(GoodsDetailFragment.class);
        activity.onBackPressed();
        click(onTop(EditTaskFragment.class), R.id.tv_publish);
        View order = onTop(SubmitAllOrderFragment.class);
        row(order, R.id.rv_content, 1);
        click(order, R.id.tv_submit_order);
        // Submitting before a spec is chosen for every item is refused with a toast.
        toast("请点击选择商品规格");
        // The pipe takes its second spec (25mm at ￥30.00), the wire its only one.
        for (int i = 0; i < 2; i++) {
            // Row i gets spec 1 - i: row 0 (the pipe) takes its second spec and row 1 (the wire)
            // its first.
            click(row(order, R.id.rv_content, i), R.id.tv_clgg);
            View specs = dialog(R.id.rv_clgg);
            row(specs, R.id.rv_clgg, 1 - i).performClick();
            click(specs, R.id.btn_confirm);
        }
        // With ￥30.00 for the pipe, the total of ￥33.5 leaves ￥3.5 for the wire.
        assertEquals("￥33.5", text(order, R.id.tv_total_price));
        click(row(order, R.id.rv_content, 0), R.id.ll_add_num);
        assertEquals("2", text(row(order, R.id.rv_content, 0), R.id.et_num));
        // A second pipe adds ￥30.00: 33.5 + 30 gives ￥63.5.
        assertEquals("￥63.5", text(order, R.id.tv_total_price));
        click(order, R.id.tv_submit_order);
        onTop(SubmitSuccFragment.class);
        // The test expects this order at index 1 of the orders list, tied to room 1.
        JsonObject placed = server.area("mall").getAsJsonArray("orders").get(1).getAsJsonObject();
        assertEquals("63.50", placed.get("order_amount").getAsString());
        assertEquals(1, placed.get("room_id").getAsInt());
    }

    @Test
    public void createsACustomWorkerTask() {
        launch();
        click(tab, R.id.tv_create_task);
        click(onTop(CreateTaskFragment.class), R.id.tv_find_goods);
        // Asking to find goods switches the main tabs to the mall.
        settle(() -> activity.<android.widget.RadioButton>findViewById(R.id.rb_shopingmall).isChecked());

        activity.<android.widget.RadioButton>findViewById(R.id.rb_publish).performClick();
        click(tab, R.id.tv_create_task);
        click(onTop(CreateTaskFragment.class), R.id.tv_find_worker);
        View form = onTop(CreateWorkerTaskFragment.class);
        // Waits for at least four recommended workers before the role is changed.
        row(form, R.id.rv_recommend, 3);
        click(form, R.id.tv_role);
        row(dialog(R.id.rv_content), R.id.rv_content, 1).performClick();
        // Picking the second role sets 油漆工 and narrows the recommendations to one worker.
        settle(() -> text(form, R.id.tv_role).equals("油漆工") && ((ViewGroup) form.findViewById(R.id.rv_recommend)).getChildCount() == 1);
        click(form, R.id.tv_more);
        row(onTop(WorkerListFragment.class), R.id.rv_content, 0);
        activity.onBackPressed();

        click(form, R.id.tv_submit_task);
        // An empty form is refused first on the missing task name.
        toast("请输入任务名称");
        type(form, R.id.et_task_name, "阳台刷漆");
        type(form, R.id.et_task_single_price, "25");
        type(form, R.id.et_task_num, "12");
        type(form, R.id.et_task_unit, "㎡");
        type(form, R.id.et_task_price, "300");
        type(form, R.id.et_task_info, "自带工具");
        click(form, R.id.tv_submit_task);
        onTop(SubmitSuccFragment.class);
        assertEquals("阳台刷漆", lastTask().get("task_title").getAsString());
        // The seeded 5000.00 minus the 300 typed as the task price leaves 4700.00, which matches
        // 25 × 12.
        assertEquals("4700.00", room().get("room_money").getAsString());
    }
}

/*
 * Checks the worker screens reached from a task's detail: the worker list with search and paging,
 * a worker's detail where the owner invites or picks a winner, rating with a photo, and the
 * comment list. openTask must run first in each test. It starts the stub server, logs in the seed
 * user, grants storage and camera permissions, opens the task tab, taps the task by title and
 * returns the detail view once the title shows. confirm expects a dialog from the previous tap,
 * checks its question and accepts it. The tests check what the app sent by reading the server's
 * task area: invites, comments and the in_account flag.
 */
package com.normezo.jjx.task;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.normezo.jjx.R;
import com.normezo.jjx.TestSupport;
import com.normezo.jjx.ui.MainActivity;
import com.normezo.jjx.ui.MainFragment;
import com.normezo.jjx.ui.task.ui.TaskDetailFragment;
import com.normezo.jjx.ui.task.ui.TaskFragment;
import com.normezo.jjx.ui.task.ui.WorkerCommentFragment;
import com.normezo.jjx.ui.task.ui.WorkerDetailFragment;
import com.normezo.jjx.ui.task.ui.WorkerListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.normezo.jjx.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Workers: the list (searched, paged), a worker's detail with invite, winner and rating, the comments. */
@RunWith(AppTestRunner.class)
public class WorkerTest {
    /**
     * The stub server for this test. Its task area holds the tasks, the people and the comments,
     * and the tests read and extend it.
     */
    private StubServer server;
    private MainActivity activity;

    /**
     * Every step waits through Ui, so the returned view already shows the task.
     */
    private View openTask(String title) throws Exception {
        server = TestSupport.server();
        TestSupport.loginAsSeedUser();
        // Granted before launch, so the photo upload in the rating test runs with the permission
        // already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        activity = TestSupport.launch();
        activity.findViewById(R.id.rb_task).performClick();
        // Keeps the last MainFragment among the activity's fragments. If there is none, the tap
        // that follows fails on null.
        MainFragment main = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainFragment) main = (MainFragment) f;
        }
        Ui.tap(main.findChildFragment(TaskFragment.class).getView(), title);
        View detail = Ui.onTop(activity, TaskDetailFragment.class).getView();
        Ui.settle(() -> Ui.shows(detail, title));
        return detail;
    }

    /**
     * Reads the decor view of the latest dialog, so it must follow the tap that opened that
     * dialog. It then taps the button with the OK text.
     */
    private static void confirm(String question) {
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(Ui.shows(dialog, question));
        Ui.tap(dialog, "确定");
    }

    @Test
    public void theOwnerInvitesAWorkerAndChoosesTheWinnerThenTheTaskShowsItsEnd() throws Exception {
        View detail = openTask("卫生间水路维修");
        // From the task's detail, the invite link opens the worker list.
        Ui.tap(detail, "邀请投标");
        View list = Ui.onTop(activity, WorkerListFragment.class).getView();
        Ui.settle(() -> Ui.shows(list, "赵师傅"));
        assertTrue(Ui.shows(list, "李工") && Ui.shows(list, "木工") && Ui.shows(list, "瓦工"));
        // This seeded name must be left out of the list.
        assertFalse(Ui.shows(list, "王师傅"));

        Ui.tap(list, "赵师傅");
        View worker = Ui.onTop(activity, WorkerDetailFragment.class).getView();
        Ui.settle(() -> Ui.shows(worker, "邀请投标"));
        // The worker's roles show joined by a comma.
        assertTrue(Ui.shows(worker, "木工,瓦工"));
        Ui.tap(worker, "邀请投标");
        confirm("确认邀请他投标吗？");
        Ui.settle(() -> Ui.shows(worker, "已邀请"));
        assertEquals("邀请成功", ShadowToast.getTextOfLatestToast());
        // After a successful invite the select button is disabled as well as relabelled.
        assertFalse(worker.findViewById(R.id.tv_select).isEnabled());
        // The server's third task now has an invites list whose JSON holds the string "4".
        assertTrue(server.area("task").getAsJsonArray("tasks").get(2).getAsJsonObject().get("invites").toString().contains("\"4\""));

        // Back to the same list view, which is still attached, so the next worker can be tapped.
        activity.onBackPressed();
        Ui.tap(list, "李工");
        View bidder = Ui.onTop(activity, WorkerDetailFragment.class).getView();
        Ui.settle(() -> Ui.shows(bidder, "选为中标方"));
        // The two scores this bidder received show with one decimal and the score suffix.
        assertTrue(Ui.shows(bidder, "5.0分") && Ui.shows(bidder, "4.0分"));
        Ui.tap(bidder, "选为中标方");
        confirm("确认选为中标方吗？");
        // Choosing the winner closes the detail and returns to the worker list.
        Ui.onTop(activity, WorkerListFragment.class);
        assertEquals("选择成功", ShadowToast.getTextOfLatestToast());
        activity.onBackPressed();
        // Back on the task's detail, the task now shows that bidding has ended.
        Ui.settle(() -> Ui.shows(detail, "投标已结束"));
    }

    @Test
    public void theOwnerRatesTheWinnerWithAPhotoAndReadsTheComments() throws Exception {
        // In this task the worker can be reached from the detail, and his screen offers the rating
        // form.
        View detail = openTask("卧室衣柜安装");
        Ui.tap(detail, "李工");
        View worker = Ui.onTop(activity, WorkerDetailFragment.class).getView();
        Ui.settle(() -> Ui.shows(worker, "提交评价"));
        Ui.tap(worker, "提交评价");
        // Submitting with no stars set is refused with the ask-for-a-score toast.
        assertEquals("请打分", ShadowToast.getTextOfLatestToast());

        rate(worker.findViewById(R.id.rb_service_manner), 4);
        rate(worker.findViewById(R.id.rb_capacity), 5);
        ((EditText) worker.findViewById(R.id.et_assess)).setText("做工仔细");
        // The upload button starts an activity for a result. The test answers it with a temporary
        // three-byte file named in EXTRA_SELECTED_PHOTOS, standing for a picked photo.
        Ui.tap(worker.findViewById(R.id.btn_upload_pic));
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        File photo = File.createTempFile("photo", ".png");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("EXTRA_SELECTED_PHOTOS", new ArrayList<>(Collections.singletonList(photo.getPath()))));
        // Waits until the photo grid holds at least one item before submitting.
        Ui.settle(() -> ((RecyclerView) worker.findViewById(R.id.bga_photo)).getAdapter().getItemCount() >= 1);
        Ui.tap(worker, "提交评价");
        Ui.settle(() -> "感谢你的评价".equals(ShadowToast.getTextOfLatestToast()));
        Ui.onTop(activity, TaskDetailFragment.class);

        JsonArray comments = server.area("task").getAsJsonArray("comments");
        // The new comment is expected to be the last one in the server's array.
        JsonObject mine = comments.get(comments.size() - 1).getAsJsonObject();
        // Star counts arrive at the server as decimals, so 4 stars is stored as "4.0".
        assertEquals("4.0", mine.get("serve_integral").getAsString());
        assertEquals("5.0", mine.get("ability_integral").getAsString());
        assertTrue(mine.get("img").toString().contains("/upload/"));
        // Rating sets in_account to 1 on the server's fourth task.
        assertEquals(1, server.area("task").getAsJsonArray("tasks").get(3).getAsJsonObject().get("in_account").getAsInt());

        Ui.tap(detail, "李工");
        View rated = Ui.onTop(activity, WorkerDetailFragment.class).getView();
        // Reopened, the worker shows as rated and his comment count rises to two.
        Ui.settle(() -> Ui.shows(rated, "已评价") && Ui.shows(rated, "评论(2)"));
        Ui.tap(rated, "查看评论");
        View list = Ui.onTop(activity, WorkerCommentFragment.class).getView();
        Ui.settle(() -> Ui.shows(list, "做工仔细"));
        assertTrue(Ui.shows(list, "王师傅") && Ui.shows(list, "师傅手艺好，准时"));
    }

    /**
     * Taps the rating bar at the middle of the chosen star of five. For example, on a bar 500 px
     * wide, 4 stars gives x = 500 * 3.5 / 5 = 350. Down and up land on the same point 10 ms apart,
     * one pixel from the top.
     */
    private static void rate(View bar, int stars) {
        long t = SystemClock.uptimeMillis();
        float x = bar.getWidth() * (stars - 0.5f) / 5;
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 1, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, 1, 0));
    }

    @Test
    public void theListSearchesAndPages() throws Exception {
        View detail = openTask("卫生间水路维修");
        // Adds ten plain workers with ids 10 to 19 and role 2 to the live people array, so the
        // list has more than one page.
        JsonArray people = server.area("task").getAsJsonArray("people");
        for (int i = 0; i < 10; i++) {
            JsonObject p = new JsonObject();
            p.addProperty("user_id", String.valueOf(10 + i));
            p.addProperty("user_nick", "油漆师傅" + i);
            p.addProperty("role_ids", "2");
            p.addProperty("is_recommend", 0);
            people.add(p);
        }
        Ui.tap(detail, "邀请投标");
        View list = Ui.onTop(activity, WorkerListFragment.class).getView();
        RecyclerView rows = list.findViewById(R.id.rv_content);
        // The adapter is set only after the first answer, hence the null check. The first page
        // holds ten rows.
        Ui.settle(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 10);
        rows.scrollToPosition(9);
        Ui.settle(() -> !rows.canScrollVertically(1));
        TestSupport.pullUp(list.findViewById(R.id.srl_content));
        // Loading more brings the total to thirteen.
        Ui.settle(() -> rows.getAdapter().getItemCount() == 13);

        ((EditText) list.findViewById(R.id.et_search)).setText("木工");
        // The search text filters the rows as it is typed. Only one worker matches this role.
        Ui.settle(() -> rows.getAdapter().getItemCount() == 1);
        assertTrue(Ui.shows(list, "赵师傅"));
        // The cancel control is visible while a search text is present.
        assertEquals(View.VISIBLE, list.findViewById(R.id.tv_cancel).getVisibility());

        // A search that matches no one leaves no worker to tap.
        ((EditText) list.findViewById(R.id.et_search)).setText("钢筋工");
        Ui.settle(() -> rows.getAdapter().getItemCount() == 0);
    }
}

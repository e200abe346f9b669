/*
 * Robolectric tests of the my-tasks screens on the Fixtures task set. page() opens my tasks from
 * the mine tab and picks a pager page: 0 lists tasks the user published, and 1 lists tasks taken
 * as worker. detail() opens a row and waits for its status label. Each test acts in the detail and
 * checks the server's task area through status(), and some change it first with setStatus().
 */
package com.normezo.jjx.mine;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.normezo.jjx.R;
import com.normezo.jjx.TestSupport;
import com.normezo.jjx.ui.common.ui.SubmitSuccFragment;
import com.normezo.jjx.ui.mine.ui.MyTaskDetailFragment;
import com.normezo.jjx.ui.mine.ui.MyTaskFragment;
import com.normezo.jjx.ui.publish.ui.EditTaskFragment;
import com.normezo.jjx.ui.task.event.RefreshTaskDetailEvent;
import com.normezo.jjx.ui.task.ui.WorkerDetailFragment;
import com.normezo.jjx.ui.task.ui.WorkerListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.normezo.jjx.AppTestRunner;
import org.robolectric.shadows.ShadowToast;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import java.util.Arrays;
import java.util.List;

import static com.normezo.jjx.mine.Steps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** My tasks as publisher and as worker, each acted on in its detail as its status allows. */
@RunWith(AppTestRunner.class)
public class MyTaskTest {

    /**
     * Opens the my-tasks screen on each call and takes the child fragment at the same index, which
     * assumes the child list follows page order.
     */
    private static Fragment page(int index) {
        MyTaskFragment tasks = open(R.id.ll_mytask, MyTaskFragment.class);
        ((ViewPager) view(tasks, R.id.vp_content)).setCurrentItem(index);
        TestSupport.idle();
        return tasks.getChildFragmentManager().getFragments().get(index);
    }

    /** Opens the task shown in this row of the list and waits for its status. */
    private static MyTaskDetailFragment detail(Fragment list, int position, String status) {
        // In the published list rows 0, 1 and 3 are tasks 106, 103 and 101, going by the statuses
        // the tests wait for.
        click(row(list, R.id.rv_content, position));
        MyTaskDetailFragment detail = top(MyTaskDetailFragment.class);
        await(() -> status.equals(text(detail, R.id.tv_task_status)));
        return detail;
    }

    /**
     * Gives 0 when no task has the id.
     */
    private static int status(int taskId) {
        for (JsonElement e : server.area("task").getAsJsonArray("tasks")) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("task_id").getAsInt() == taskId) return t.get("status").getAsInt();
        }
        return 0;
    }

    /**
     * Sets the status on every entry with that id, on the server's live JSON.
     */
    private static void setStatus(int taskId, int status) {
        for (JsonElement e : server.area("task").getAsJsonArray("tasks")) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("task_id").getAsInt() == taskId) t.addProperty("status", status);
        }
    }

    @Test
    public void thePublisherAcceptsTheWorkConfirmsThePayAndRatesTheWorker() throws Exception {
        start();
        Fixtures.tasks();
        // Task 101's item counted by the metre, so its table shows the quantity column.
        for (JsonElement e : server.area("task").getAsJsonArray("tasks")) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("task_id").getAsInt() == 101) t.getAsJsonArray("build").get(0).getAsJsonObject().addProperty("build_type", 2);
        }
        openMine(true);
        Fragment published = page(0);
        // Row 3 is task 101, which is waiting for acceptance.
        assertShows(row(published, R.id.rv_content, 3), "任务：卫生间防水", "待验收");
        MyTaskDetailFragment task = detail(published, 3, "待验收");
        // Heads in the rows' order: name, quantity, price.
        List<String> shown = texts(task.getView());
        assertEquals(Arrays.asList("项目", "数量", "单价"), shown.subList(shown.indexOf("项目"), shown.indexOf("项目") + 3));
        // Accepting turns the main button into "确认打款"; confirming that payment moves the task to
        // "待评价", status 6 on the server.
        click(task, R.id.tv_confirm_double);
        answer("确定");
        await(() -> "确认打款".equals(text(task, R.id.tv_confirm)));
        assertEquals("验收成功，请对师傅进行评价", ShadowToast.getTextOfLatestToast());
        click(task, R.id.tv_confirm);
        answer("确定");
        await(() -> "待评价".equals(text(task, R.id.tv_task_status)));
        assertEquals(6, status(101));
        // A third tap, now on the rating step, opens the worker's detail.
        click(task, R.id.tv_confirm);
        top(WorkerDetailFragment.class);
    }

    @Test
    public void aTaskUnderWayThatTheServerEndsOffersThePayment() throws Exception {
        start();
        Fixtures.tasks();
        setStatus(101, 2);
        openMine(true);
        MyTaskDetailFragment task = detail(page(0), 3, "进行中");
        // At status 2 the task is under way and payment cannot be confirmed yet.
        assertFalse(view(task, R.id.tv_confirm).isEnabled());
        // The server ends the task; the screen reloads as on a refresh event.
        setStatus(101, 10);
        // The RefreshTaskDetailEvent is posted on the activity-scoped bus the detail listens to,
        // making it reload and find status 10.
        EventBusActivityScope.getDefault(activity).post(new RefreshTaskDetailEvent());
        await(() -> "确认打款".equals(text(task, R.id.tv_confirm)));
        assertTrue(view(task, R.id.tv_confirm).isEnabled());
    }

    @Test
    public void aBiddingTaskOpensTheWorkersToInvite() throws Exception {
        start();
        Fixtures.tasks();
        openMine(true);
        click(detail(page(0), 0, "投标中"), R.id.tv_confirm);
        top(WorkerListFragment.class);
    }

    @Test
    public void aRejectedTaskIsEditedAndPublishedAgainInItsOwnPlace() throws Exception {
        start();
        Fixtures.tasks();
        openMine(true);
        // The count is taken before editing so the test can show that publishing again adds no
        // task.
        int count = server.area("task").getAsJsonArray("tasks").size();
        // Row 1 is task 103, which was rejected; its confirm button opens the edit screen filled
        // from the task.
        click(detail(page(0), 1, "被驳回"), R.id.tv_confirm);
        EditTaskFragment edit = top(EditTaskFragment.class);
        await(() -> "阳台封窗".equals(text(edit, R.id.tv_task_name)));
        assertEquals("按约定施工", text(edit, R.id.et_task_info));
        type(edit, R.id.et_task_info, "换断桥铝窗");
        click(edit, R.id.tv_publish);
        top(SubmitSuccFragment.class);
        // The same task 103 is back at status 1 and the number of tasks is unchanged.
        assertEquals(1, status(103));
        assertEquals(count, server.area("task").getAsJsonArray("tasks").size());
    }

    @Test
    public void theWorkerAsksForAcceptanceOnlyWithProofPhotos() throws Exception {
        start();
        Fixtures.tasks();
        openMine(true);
        Fragment taken = page(1);
        // Row 1 of the taken list is task 104, under way.
        MyTaskDetailFragment task = detail(taken, 1, "进行中");
        // Without a proof photo the request is refused with a toast.
        click(task, R.id.tv_confirm_double);
        assertEquals("请上传凭证图片", ShadowToast.getTextOfLatestToast());
        click(task, R.id.tv_upload_pic);
        pickPhoto();
        click(task, R.id.tv_confirm_double);
        answer("确定");
        await(() -> "待验收".equals(text(task, R.id.tv_task_status)));
        assertEquals("申请成功，等待业主验收", ShadowToast.getTextOfLatestToast());
        // A successful request moves task 104 to status 5.
        assertEquals(5, status(104));
    }
}

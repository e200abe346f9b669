/*
 * Robolectric tests that drive the main activity's message tab against the stub server, signed in
 * as the seed user. start() fixes the unread badge count at 3 before any screen opens.
 * openTabOnly() launches the activity, switches to the tab and finds the MessageFragment's view,
 * and openTab() also waits for rows. row() and text() read single rows of its list. Tests change
 * the server's "message" area JSON directly to set up each case, then check the list, the badge,
 * toasts and what the server stored.
 */
package com.normezo.jjx.message;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.normezo.jjx.R;
import com.normezo.jjx.TestSupport;
import com.normezo.jjx.ui.MainActivity;
import com.normezo.jjx.ui.MainFragment;
import com.normezo.jjx.ui.common.ui.ChooseCityFragment;
import com.normezo.jjx.ui.common.ui.SearchFragment;
import com.normezo.jjx.ui.message.ui.MessageDetailActivity;
import com.normezo.jjx.ui.message.ui.MessageDetailFragment;
import com.normezo.jjx.ui.message.ui.MessageFragment;
import com.normezo.jjx.ui.mine.ui.MyTaskDetailFragment;
import com.normezo.jjx.ui.mine.ui.OrderDetailFragment;
import com.normezo.jjx.ui.task.ui.TaskDetailFragment;
import com.normezo.jjx.util.PreferenceUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.normezo.jjx.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.Message;
import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The message tab, a message's detail and push messages, as user 1 of the data file (three unread of four). */
@RunWith(AppTestRunner.class)
public class MessageTest {
    /**
     * The stub server from TestSupport; tests read and edit its JSON areas in place, and the app's
     * next request sees the change, as the delete-after-emptying case relies on.
     */
    private StubServer server;
    /**
     * Set by openTabOnly(); badge() reads from it, so a tab must be opened before badge() is
     * called.
     */
    private MainActivity activity;
    /** The message tab's view (other tabs use the same ids). */
    private View tab;
    private Application app;

    @Before
    public void start() throws Exception {
        // The server comes first, then login, then the preference, so the badge count exists
        // before the activity launches.
        server = TestSupport.server();
        app = RuntimeEnvironment.getApplication();
        TestSupport.loginAsSeedUser();
        // The badge shows this stored count: it starts at "3", and one push raises it to 4.
        PreferenceUtils.putIntPref(app, "push_msg_num", 3);
    }

    /**
     * Waits for at least one child so the first page has loaded and been laid out before rows are
     * read.
     */
    private RecyclerView openTab() {
        RecyclerView rv = openTabOnly();
        TestSupport.await(() -> rv.getChildCount() > 0);
        return rv;
    }

    /**
     * Does not wait for rows, so the error test can use it while the list stays empty.
     */
    private RecyclerView openTabOnly() {
        activity = TestSupport.launch();
        activity.findViewById(R.id.rb_message).performClick();
        // Lets the tab switch and its fragment transaction settle before the fragment is looked
        // up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        tab = ((MainFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_container))
                .findChildFragment(MessageFragment.class).getView();
        return tab.findViewById(R.id.rv_content);
    }

    /**
     * Gives null for a position that is not bound on screen, so the tests scroll to rows 9 and 12
     * before reading them.
     */
    private static View row(RecyclerView rv, int i, int id) {
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(i);
        return holder == null ? null : holder.itemView.findViewById(id);
    }

    /**
     * Joins all of a row's texts with "|" so one assertion can check the time, title and content
     * together; an unbound row reads as "".
     */
    private static String text(View row) {
        return row == null ? "" : String.join("|", TestSupport.texts(row));
    }

    /**
     * A hidden badge reads as "", which is how a count of zero shows after every message is read.
     */
    private String badge() {
        TextView num = activity.findViewById(R.id.tv_msg_num);
        return num.getVisibility() == View.VISIBLE ? num.getText().toString() : "";
    }

    @Test
    public void listShowsNewestFirstWithDotsLoadsMoreAndOpensCityAndSearch() {
        // Nine more messages for user 1 make 13 with the four seeded ones; the first page shows
        // 10, and "通知9", the newest, is row 0.
        for (int i = 1; i <= 9; i++) Message.push(server, "1", 0, "通知" + i, 1, 1, 0);
        RecyclerView rv = openTab();
        assertEquals(10, rv.getAdapter().getItemCount());
        assertTrue(text(row(rv, 0, R.id.contentView)).endsWith("|平台消息|通知9"));
        assertEquals(View.VISIBLE, row(rv, 0, R.id.view_reddot).getVisibility());
        // Row 9 has to be bound before the pull-up, or the load-more footer is not reached.
        rv.scrollToPosition(9);
        TestSupport.await(() -> rv.findViewHolderForAdapterPosition(9) != null);
        TestSupport.pullUp(tab.findViewById(R.id.srl_content));
        // The pull-up loads the remaining 3 (10 + 3 = 13).
        TestSupport.await(() -> rv.getAdapter().getItemCount() == 13);
        rv.scrollToPosition(12);
        TestSupport.await(() -> rv.findViewHolderForAdapterPosition(12) != null);
        // Row 12 is the oldest seeded message, already read, so its dot is gone.
        assertEquals("2026-12-01 09:00|平台消息|欢迎使用，祝您装修顺利", text(row(rv, 12, R.id.contentView)));
        assertEquals(View.GONE, row(rv, 12, R.id.view_reddot).getVisibility());

        TextView city = tab.findViewById(R.id.tv_city);
        assertEquals("杭州", city.getText().toString());
        city.performClick();
        TestSupport.idle();
        assertTrue(TestSupport.top(activity) instanceof ChooseCityFragment);
        // Going back returns to the tab so its search view can be clicked next.
        activity.onBackPressed();
        TestSupport.idle();
        tab.findViewById(R.id.tv_search).performClick();
        TestSupport.idle();
        assertTrue(TestSupport.top(activity) instanceof SearchFragment);
    }

    @Test
    public void swipeMenuDeletesTheMessageAndAGoneOneIsRefusedOnDeleteAndRead() {
        RecyclerView rv = openTab();
        // The swipe menu's right view deletes row 0; the list and the server's array for user 1
        // both drop from 4 to 3.
        row(rv, 0, R.id.rightView).performClick();
        TestSupport.await(() -> rv.getAdapter().getItemCount() == 3);
        assertEquals(3, server.area("message").getAsJsonObject("msgs").getAsJsonArray("1").size());
        assertTrue(text(row(rv, 0, R.id.contentView)).contains("有师傅接了您的任务"));

        // Emptying user 1's messages on the server makes the next delete and read fail with
        // "消息不存在".
        server.area("message").getAsJsonObject("msgs").add("1", new JsonArray());
        row(rv, 0, R.id.rightView).performClick();
        TestSupport.await(() -> "消息不存在".equals(ShadowToast.getTextOfLatestToast()));
        // The failed delete leaves all 3 rows in place.
        assertEquals(3, rv.getAdapter().getItemCount());
        // Clears the earlier toast so the next await cannot pass on it.
        ShadowToast.reset();
        row(rv, 0, R.id.contentView).performClick();
        TestSupport.await(() -> "消息不存在".equals(ShadowToast.getTextOfLatestToast()));
        // The failed read leaves the badge at 3.
        assertEquals("3", badge());
    }

    @Test
    public void readingClearsTheDotCountsDownTheBadgeAndTheLinkOpensWhatMsgStatusNames() {
        RecyclerView rv = openTab();
        assertEquals("3", badge());
        // Rows 0..2 are messages 4 (status 6: a task), 3 (status 2: my task) and 2 (status 8: an order).
        Class<?>[] opens = {TaskDetailFragment.class, MyTaskDetailFragment.class, OrderDetailFragment.class};
        // After reading row i the badge shows 2 - i: 2, then 1, then hidden at i == 2.
        for (int i = 0; i < 3; i++) {
            row(rv, i, R.id.contentView).performClick();
            TestSupport.idle();
            MessageDetailFragment detail = (MessageDetailFragment) TestSupport.top(activity);
            TextView content = detail.getView().findViewById(R.id.tv_content);
            // The detail has loaded once the " 查看详情>>" link is added after the content.
            TestSupport.await(() -> content.getText().toString().endsWith(" 查看详情>>"));
            assertEquals(i == 2 ? "" : String.valueOf(2 - i), badge());
            // The server array holds messages oldest first, so row i is entry 3 - i; it must have
            // status 2 after the read.
            assertEquals(2, server.area("message").getAsJsonObject("msgs").getAsJsonArray("1")
                    .get(3 - i).getAsJsonObject().get("status").getAsInt());
            content.performClick();
            TestSupport.idle();
            assertEquals(opens[i], TestSupport.top(activity).getClass());
            // Waits for the order detail to finish loading before leaving it.
            if (i == 2) TestSupport.await(() -> TestSupport.texts(TestSupport.top(activity).getView()).contains("已发货"));
            // Two backs: one leaves the linked screen, one leaves the message detail.
            activity.onBackPressed();
            activity.onBackPressed();
            TestSupport.idle();
            assertEquals(View.GONE, row(rv, i, R.id.view_reddot).getVisibility());
        }
        assertEquals("", badge());
    }

    @Test
    public void aServerErrorShowsTheErrorViewAndATapOnItLoadsAgain() {
        // The server fails (500) while the messages are gone from its state.
        JsonElement msgs = server.area("message").remove("msgs");
        // openTabOnly, because the list never fills while the request fails.
        RecyclerView rv = openTabOnly();
        TestSupport.await(() -> tab.findViewById(R.id.ll_error) != null && tab.findViewById(R.id.ll_error).isShown());
        // Restoring the messages lets the tap on the error view reload all 4 rows.
        server.area("message").add("msgs", msgs);
        tab.findViewById(R.id.ll_error).performClick();
        TestSupport.await(() -> rv.getAdapter().getItemCount() == 4 && rv.isShown());
    }

    @Test
    public void pushSavesTheTokenBadgesRefreshesAndItsClickOpensTheMessage() throws Exception {
        RecyclerView rv = openTab();
        PushAgent agent = PushAgent.getInstance(app);
        // Fires the push agent's register callback as if registration succeeded; the token must
        // reach both the server's user 0 and the device_token preference.
        agent.getRegisterCallback().onSuccess("token-1");
        TestSupport.await(() -> server.area("core").getAsJsonArray("users").get(0).getAsJsonObject()
                .has("device_tokens"));
        assertEquals("token-1", server.area("core").getAsJsonArray("users").get(0).getAsJsonObject()
                .get("device_tokens").getAsString());
        assertEquals("token-1", PreferenceUtils.getStringPref(app, "device_token"));

        // Message.push stores the message on the server and returns its JSON, which becomes the
        // UMessage handed to the push handlers.
        UMessage msg = new UMessage(new JSONObject(Message.push(server, "1", 1, "师傅已完工", 2, 9, 1).toString()));
        // The notification raises the stored count from 3 to 4 and refreshes the open list to 5
        // rows with the new message first.
        agent.getMessageHandler().getNotification(app, msg);
        assertEquals(4, PreferenceUtils.getIntPrefOrDefault(app, "push_msg_num", 0));
        TestSupport.await(() -> "4".equals(badge()) && rv.getAdapter().getItemCount() == 5
                && text(row(rv, 0, R.id.contentView)).contains("师傅已完工"));

        // The custom click action starts MessageDetailActivity; the intent is captured from the
        // shadow application and used to build that activity.
        agent.getNotificationClickHandler().dealWithCustomAction(app, msg);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MessageDetailActivity.class.getName(), started.getComponent().getClassName());
        MessageDetailActivity detail = Robolectric.buildActivity(MessageDetailActivity.class, started).setup().get();
        TextView content = detail.findViewById(R.id.tv_content);
        TestSupport.await(() -> "师傅已完工 查看详情>>".equals(content.getText().toString()));
        assertEquals("王师傅", ((TextView) detail.findViewById(R.id.tv_nick)).getText().toString());
    }
}

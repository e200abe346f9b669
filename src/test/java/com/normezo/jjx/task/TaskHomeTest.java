/*
 * Checks the task tab under Robolectric against a stub server: its city header, its categories and
 * tasks, its turning ad banner, the links in its header and one category's paged list. openTab
 * must run first in each test. It saves a city, launches the main activity, switches to the task
 * tab, stores the tab's root view in home, and waits until a seeded task title shows. The banner's
 * timer runs on the TestScheduler clock, installed before launch as RxJava's computation scheduler
 * and removed again after each test. Every wait goes through Ui.settle, which runs the main looper
 * until its condition holds.
 */
package com.normezo.jjx.task;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.normezo.jjx.R;
import com.normezo.jjx.TestSupport;
import com.normezo.jjx.ui.MainActivity;
import com.normezo.jjx.ui.MainFragment;
import com.normezo.jjx.ui.common.ui.ChooseCityFragment;
import com.normezo.jjx.ui.common.ui.SearchFragment;
import com.normezo.jjx.ui.login.LoginFragment;
import com.normezo.jjx.ui.mine.ui.MyTaskFragment;
import com.normezo.jjx.ui.shoppingmall.ui.GoodsDetailFragment;
import com.normezo.jjx.ui.task.ui.TaskFragment;
import com.normezo.jjx.ui.task.ui.TaskListFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.normezo.jjx.AppTestRunner;

import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The task tab: ads, categories and the city's tasks, the links of its header, one category's paged list. */
@RunWith(AppTestRunner.class)
public class TaskHomeTest {
    /**
     * The stub server for this test. Its JSON areas are live, so the tests change them to seed
     * data and read them to see what the app sent.
     */
    private StubServer server;
    private MainActivity activity;
    /**
     * Root view of the TaskFragment inside MainFragment, set by openTab. Every text lookup on the
     * tab searches under it.
     */
    private View home;
    /** The banner's timer runs on this clock, which only the test moves. */
    private final TestScheduler clock = new TestScheduler();

    private void openTab() throws Exception {
        // Set before launch, so any timer the tab starts on the computation scheduler lands on the
        // test clock. Without it, the five-second turn would wait for real time and the later step
        // of the banner could not be forced.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        server = TestSupport.server();
        // A saved city, so that no late answer to the start's own city request moves the tab back.
        com.normezo.jjx.util.PreferenceUtils.putIntPref(org.robolectric.RuntimeEnvironment.getApplication(), "address_id", 1);
        // The saved name goes with the saved id, and the first test expects the header to show
        // this name.
        com.normezo.jjx.util.PreferenceUtils.putStringPref(org.robolectric.RuntimeEnvironment.getApplication(), "address_name", "杭州");
        activity = TestSupport.launch();
        activity.findViewById(R.id.rb_task).performClick();
        // Keeps the MainFragment found among the activity's fragments. If none is found, home
        // stays null and the first lookup fails.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainFragment) home = ((MainFragment) f).findChildFragment(TaskFragment.class).getView();
        }
        // Waits until a task of the saved city is listed, so each test starts after the first list
        // has loaded.
        Ui.settle(() -> Ui.shows(home, "厨房水电改造"));
    }

    @After
    public void resetSchedulers() {
        // Drops the clock handler, so later tests get RxJava's own schedulers again.
        RxJavaPlugins.reset();
    }

    @Test
    public void showsTheCitysTasksCategoriesAndAdsThatTurnEveryFiveSeconds() throws Exception {
        openTab();
        assertTrue(Ui.shows(home, "杭州"));
        Ui.settle(() -> Ui.shows(home, "水电改造") && Ui.shows(home, "防水补漏"));
        assertTrue(Ui.shows(home, "卧室衣柜安装") && Ui.shows(home, "1个师傅投标"));
        // This task belongs to the other city (the second test shows it after choosing that city),
        // so it must not appear here.
        assertFalse(Ui.shows(home, "浦东老房水电"));
        // the refresh that loaded them has ended: the refresh header is pushed back out of sight
        Ui.settle(() -> ((ViewGroup) home.findViewById(R.id.srl_content)).getChildAt(0).getTranslationY() == 0);

        ViewPager banner = home.findViewById(R.id.vp_banner);
        // The adapter has four pages but the indicator has only two points. The second test treats
        // pages 1 and 2 as the two ads.
        assertEquals(4, banner.getAdapter().getCount());
        assertEquals(2, ((LinearLayout) home.findViewById(R.id.ll_point)).getChildCount());
        // Runs only the actions due at the clock's current time, without moving it, so the
        // banner's timer is in place before time advances.
        clock.triggerActions();
        Ui.settle(() -> true);
        int shown = banner.getCurrentItem();
        clock.advanceTimeBy(5, TimeUnit.SECONDS);
        // Five seconds on the test clock must move the banner exactly one page past the page
        // recorded before.
        Ui.settle(() -> banner.getCurrentItem() == shown + 1);
    }

    @Test
    public void aChosenCityShowsItsTasksAndHeaderAndAdsOpenTheirScreensAfterLogin() throws Exception {
        openTab();
        Ui.tap(home.findViewById(R.id.tv_city));
        RecyclerView cities = Ui.onTop(activity, ChooseCityFragment.class).getView().findViewById(R.id.rv_content);
        Ui.settle(() -> cities.getAdapter().getItemCount() > 0);
        // Scrolls to the last city so its row is laid out. Ui.tap finds rows by text only among
        // views present in the hierarchy.
        cities.scrollToPosition(cities.getAdapter().getItemCount() - 1);
        Ui.tap(cities, "上海");
        // The header, the new city's task and the old city's missing task are checked together, so
        // both the header and the list must have switched.
        Ui.settle(() -> Ui.shows(home, "上海") && Ui.shows(home, "浦东老房水电") && !Ui.shows(home, "厨房水电改造"));
        Ui.tap(home.findViewById(R.id.tv_search));
        Ui.onTop(activity, SearchFragment.class);
        activity.onBackPressed();
        // Logged out, both my tasks and a task row lead to the login screen. Each back press pops
        // it, so the next tap starts from the tab again.
        Ui.tap(home.findViewById(R.id.tv_mytask));
        Ui.onTop(activity, LoginFragment.class);
        activity.onBackPressed();
        Ui.tap(home, "浦东老房水电");
        Ui.onTop(activity, LoginFragment.class);
        activity.onBackPressed();

        // After login, the same my-tasks link opens the task screen itself instead of login.
        TestSupport.loginAsSeedUser();
        Ui.tap(home.findViewById(R.id.tv_mytask));
        Ui.onTop(activity, MyTaskFragment.class);
        activity.onBackPressed();
        ViewPager banner = home.findViewById(R.id.vp_banner);
        // page 1 is the first ad, a goods ad (type 2); page 2 the second, type 1, which opens nothing
        banner.setCurrentItem(2, false);
        Ui.tap(shownPage(banner));
        // A type-1 ad opens no screen, so whatever was on top stays.
        assertFalse(TestSupport.top(activity) instanceof GoodsDetailFragment);
        banner.setCurrentItem(1, false);
        Ui.tap(shownPage(banner));
        Ui.onTop(activity, GoodsDetailFragment.class);
    }

    /**
     * Returns the ad image of the page whose left edge equals the pager's scroll offset, that is,
     * the page in view. It first lets layout run after a page change, and fails if no page lines
     * up.
     */
    private View shownPage(ViewPager pager) {
        Ui.settle(() -> true);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) return pager.getChildAt(i).findViewById(R.id.iv_advertisement);
        }
        throw new AssertionError("no page shown");
    }

    @Test
    public void aCategoryListsItsTasksByPagesAndSaysWhenThereAreNone() throws Exception {
        openTab();
        // This is the server's own array, so rows added to it appear in later list answers.
        JsonArray tasks = server.area("task").getAsJsonArray("tasks");
        // Under the server's lock, as a list request of the start may still be running.
        synchronized (server) {
            for (int i = 0; i < 10; i++) {
                // Each of the ten rows is a deep copy of the first seeded task, so changing its id
                // (100 to 109) and title leaves the original untouched.
                JsonObject t = tasks.get(0).getAsJsonObject().deepCopy();
                t.addProperty("task_id", 100 + i);
                t.addProperty("task_title", "水电任务" + i);
                tasks.add(t);
            }
        }
        Ui.tap(home, "水电改造");
        View list = Ui.onTop(activity, TaskListFragment.class).getView();
        Ui.settle(() -> Ui.shows(list, "水电任务0"));
        assertTrue(Ui.shows(list, "水电改造"));
        RecyclerView rv = list.findViewById(R.id.rv_content);
        // The first page holds ten rows.
        assertEquals(10, rv.getAdapter().getItemCount());

        rv.scrollToPosition(9);
        // Waits until the list can scroll no further, so the pull-up that follows asks for the
        // next page.
        Ui.settle(() -> !rv.canScrollVertically(1));
        TestSupport.pullUp(list.findViewById(R.id.srl_content));
        // Twelve after loading more: the category's remaining two tasks come on the second page.
        Ui.settle(() -> rv.getAdapter().getItemCount() == 12);

        activity.onBackPressed();
        Ui.tap(home, "防水补漏");
        View empty = Ui.onTop(activity, TaskListFragment.class).getView();
        // This second category has no tasks in the saved city, so the list shows its empty-city
        // message.
        Ui.settle(() -> Ui.shows(empty, "当前城市没有合适的任务"));
    }
}

package com.normezo.jjx;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.normezo.jjx.R;
import com.normezo.jjx.ui.MainActivity;
import com.normezo.jjx.user.UserManager;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the stand-in server once per test run (its state put back for each test), launches the app and
 * waits for what the app does on the main looper.
 */
public final class TestSupport {
    private static StubServer server;
    private static boolean stopped;
    private static volatile Throwable crash;
    private static Object test;
    private static final List<org.robolectric.android.controller.ActivityController<MainActivity>> launched = new ArrayList<>();

    private TestSupport() {
    }

    /** The stand-in server, its state as in the data file. */
    public static StubServer server() throws Exception {
        if (test != org.robolectric.RuntimeEnvironment.getApplication()) {
            test = org.robolectric.RuntimeEnvironment.getApplication();
            newTest();
        }
        if (server == null) {
            server = StubServer.start(0);
            System.setProperty("jjx.api", server.url());
        } else if (stopped) {
            server = StubServer.start(Integer.parseInt(server.url().replaceAll(".*:(\\d+)/", "$1")));
            stopped = false;
        } else {
            server.reset();
        }
        return server;
    }

    /** Ends the test's screens as they end when the app closes, so that no request or timer of theirs runs on. */
    public static void endScreens() {
        for (org.robolectric.android.controller.ActivityController<MainActivity> started : launched) {
            try {
                started.pause().stop().destroy();
            } catch (RuntimeException e) {
                // already ended by its test
            }
        }
        launched.clear();
    }

    /** What one test leaves behind that the next must not see. */
    private static void newTest() throws Exception {
        endScreens();
        // A crash on another thread fails the test that waits, instead of ending the test run through
        // the crash reporter's handler.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash = e);
        crash = null;
        System.clearProperty("amap.location");
        // The app keeps its preferences in a static field: each test starts with its own.
        java.lang.reflect.Field prefs = com.normezo.jjx.util.PreferenceUtils.class.getDeclaredField("sharedPreferences");
        prefs.setAccessible(true);
        prefs.set(null, null);
        // So are the screens of earlier tests, still registered on the default bus.
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // Butterknife turns clicks back on from a post that an earlier test may have left unrun.
        java.lang.reflect.Field clicks = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
        java.lang.reflect.Field toast = com.normezo.jjx.util.ToastUtils.class.getDeclaredField("toast");
        toast.setAccessible(true);
        toast.set(null, null);
    }

    /** Stops the server, as when it can't be reached; the next server() call starts it again on its port. */
    public static void stopServer() {
        server.stop();
        stopped = true;
    }

    public static MainActivity launch() {
        launched.add(Robolectric.buildActivity(MainActivity.class).setup());
        MainActivity activity = launched.get(launched.size() - 1).get();
        // A logged-in user's start tab is picked when the rooms answer: a tab tapped before then is switched away.
        await(() -> ((android.widget.RadioGroup) activity.findViewById(R.id.rg_tab)).getCheckedRadioButtonId() != -1);
        return activity;
    }

    /** Logs user 1 of the data file in, as the login screen leaves it. */
    public static void loginAsSeedUser() {
        UserManager.setUserData("{\"user_id\":\"1\",\"user_mobile\":\"13800000001\",\"user_nick\":\"王师傅\",\"is_vip\":2}");
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (requests run on other threads), or fails after 30 s. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (crash != null) throw new AssertionError("crashed", crash);
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in time");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The screen on top of the activity's stack (library fragments without a view left out). */
    public static Fragment top(android.support.v4.app.FragmentActivity activity) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i) instanceof me.yokeyword.fragmentation.SupportFragment && !fragments.get(i).isHidden()) {
                return fragments.get(i);
            }
        }
        return null;
    }

    /** A finger drag up the list, far enough to load more. */
    public static void pullUp(View srl) {
        long t = SystemClock.uptimeMillis();
        float x = srl.getWidth() / 2f, y = srl.getHeight() - 10;
        srl.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            srl.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y - i * 60, 0));
        }
        srl.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y - 600, 0));
    }

    /** Every visible text under the view, depth first. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}

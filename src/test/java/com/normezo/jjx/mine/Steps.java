package com.normezo.jjx.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.normezo.jjx.R;
import com.normezo.jjx.TestSupport;
import com.normezo.jjx.ui.MainActivity;
import com.normezo.jjx.user.UserManager;

import java.io.File;
import java.time.Duration;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.StubServer;

import me.yokeyword.fragmentation.SupportFragment;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What a person does in the mine area's tests: open the tab, tap, type, pick photos and read the screen. */
final class Steps {
    static MainActivity activity;
    static StubServer server;

    private Steps() {
    }

    /** The stand-in server, its state as in the data file. */
    static StubServer start() throws Exception {
        return server = TestSupport.server();
    }

    /** The app on the mine tab, with the seed user logged in or not. */
    static void openMine(boolean loggedIn) {
        if (loggedIn) {
            TestSupport.loginAsSeedUser();
        } else {
            UserManager.clearUserInfo();
        }
        launchMine();
    }

    /** The app on the mine tab as the user is now, its screens' permissions granted. */
    static void launchMine() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        activity = TestSupport.launch();
        activity.findViewById(R.id.rb_mine).performClick();
        TestSupport.idle();
    }

    /**
     * Runs the main looper, its clock moving on as the real one does (delayed posts such as a list's
     * first refresh come due), until the condition holds, or fails after 30 s.
     */
    static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in time");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Taps an entry of the mine tab and gives the screen it opens. */
    static <T extends Fragment> T open(int entry, Class<T> type) {
        click(activity.findViewById(entry));
        return top(type);
    }

    /** The screen on top, once it is of this class (headless fragments such as image loaders' are passed over). */
    static <T extends Fragment> T top(Class<T> type) {
        try {
            await(() -> type.isInstance(screen()));
        } catch (AssertionError e) {
            throw new AssertionError(type.getSimpleName() + " not on top: " + screen());
        }
        return type.cast(screen());
    }

    private static Fragment screen() {
        List<Fragment> all = activity.getSupportFragmentManager().getFragments();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i) instanceof SupportFragment) return all.get(i);
        }
        return null;
    }

    static <V extends View> V view(Fragment f, int id) {
        return f.getView().findViewById(id);
    }

    static void click(Fragment f, int id) {
        click(view(f, id));
    }

    static void click(View v) {
        v.performClick();
        TestSupport.idle();
    }

    static String text(Fragment f, int id) {
        return ((TextView) view(f, id)).getText().toString();
    }

    static void type(Fragment f, int id, String text) {
        ((EditText) view(f, id)).setText(text);
        TestSupport.idle();
    }

    /** Row `position` of a list, laid out in full so every row has its view. */
    static View row(RecyclerView list, int position) {
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static View row(Fragment f, int listId, int position) {
        return row((RecyclerView) view(f, listId), position);
    }

    static List<String> texts(View v) {
        return TestSupport.texts(v);
    }

    static void awaitText(Fragment f, String text) {
        await(() -> texts(f.getView()).contains(text));
    }

    static void assertShows(View v, String... expected) {
        List<String> shown = texts(v);
        for (String e : expected) assertTrue(e + " not in " + shown, shown.contains(e));
    }

    /** Taps the shown button with this text in the dialog on top. */
    static void answer(String button) {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, button, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            if (v.isShown() && ((TextView) v).getText().toString().equals(button)) {
                click(v);
                return;
            }
        }
        throw new AssertionError("no button " + button + " in " + texts(root));
    }

    /** Answers the photo picker the screen opened with one picture file. */
    static void pickPhoto() throws Exception {
        File f = new File(activity.getCacheDir(), "pick" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        ArrayList<String> photos = new ArrayList<>();
        photos.add(f.getPath());
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("EXTRA_SELECTED_PHOTOS", photos));
        TestSupport.idle();
    }

    /** Adds a record, written as JSON, to a list an area of the server keeps. */
    static JsonObject put(String area, String list, String json) {
        JsonObject o = new JsonParser().parse(json).getAsJsonObject();
        server.area(area).getAsJsonArray(list).add(o);
        return o;
    }
}

package com.normezo.jjx.wallet;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.normezo.jjx.R;
import com.normezo.jjx.TestSupport;
import com.normezo.jjx.ui.MainActivity;
import com.normezo.jjx.widget.LoadingDialog;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.StubServer;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What a person does in the wallet's tests: open the mine tab, tap, type, pick photos, read the screen. */
final class Steps {
    static MainActivity activity;

    private Steps() {
    }

    /** The app on the mine tab, user 1 of the data file logged in. */
    static void openMine() {
        TestSupport.loginAsSeedUser();
        launchOnMine();
    }

    static void launchOnMine() {
        activity = TestSupport.launch();
        activity.findViewById(R.id.rb_mine).performClick();
        idle();
    }

    /** Runs the main looper, its clock moving (delayed posts, layout), until the condition holds or 30 s pass. */
    static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in time");
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** User 1 as the stand-in server keeps it. */
    static JsonObject user(StubServer server) {
        return server.area("core").getAsJsonArray("users").get(0).getAsJsonObject();
    }

    /** Taps a view of the screen on top (the mine tab's views while it shows). */
    static void tap(int id) {
        click(TestSupport.top(activity).getView().findViewById(id));
    }

    static <T extends Fragment> T top(Class<T> type) {
        await(() -> type.isInstance(TestSupport.top(activity)));
        return type.cast(TestSupport.top(activity));
    }

    static <T extends Fragment> T open(int id, Class<T> type) {
        tap(id);
        return top(type);
    }

    /** Opens a screen that loads behind its progress dialog, and waits until that dialog is gone. */
    static <T extends Fragment> T openLoaded(int id, Class<T> type) {
        Dialog before = ShadowDialog.getLatestDialog();
        T f = open(id, type);
        await(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof LoadingDialog
                && !ShadowDialog.getLatestDialog().isShowing());
        return f;
    }

    static <V extends View> V view(Fragment f, int id) {
        return f.getView().findViewById(id);
    }

    static void click(View v) {
        v.performClick();
        idle();
    }

    static void type(Fragment f, int id, String text) {
        ((EditText) view(f, id)).setText(text);
        idle();
    }

    static boolean enabled(Fragment f, int id) {
        return view(f, id).isEnabled();
    }

    static String text(Fragment f, int id) {
        return ((TextView) view(f, id)).getText().toString();
    }

    static List<String> texts(Fragment f) {
        return TestSupport.texts(f.getView());
    }

    static void awaitText(Fragment f, String text) {
        try {
            await(() -> texts(f).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError(text + " not in " + texts(f));
        }
    }

    static void assertShows(Fragment f, String... expected) {
        for (String e : expected) awaitText(f, e);
    }

    static void awaitToast(String text) {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Row `position` of a list, laid out in full so every row has its view. */
    static View row(RecyclerView list, int position) {
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void tapRow(Fragment f, int listId, int position) {
        click(row(view(f, listId), position));
    }

    /** Taps row `position` of the list in the dialog on top. */
    static void tapDialogRow(int position) {
        click(row(ShadowDialog.getLatestDialog().findViewById(R.id.rv_content), position));
    }

    /** Taps the shown text in the dialog on top. */
    static void tapInDialog(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        click(find(d.getWindow().getDecorView(), text));
    }

    static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    static void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** A photo in the phone's pictures folder. */
    static File photo(String name) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /** Taps the button that opens the photo picker, ticks its first photo and confirms. */
    static void pickPhoto(Fragment f, int buttonId) throws Exception {
        grant();
        photo("proof.png");
        click(view(f, buttonId));
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        Activity picker = Robolectric.buildActivity(BGAPhotoPickerActivity.class, asked.intent).setup().get();
        View root = picker.getWindow().getDecorView();
        GridView grid = firstGrid(root);
        grid.performItemClick(null, 0, 0);
        click(find(root, "完成(1/" + asked.intent.getIntExtra("EXTRA_MAX_CHOOSE_COUNT", 1) + ")"));
        shadowOf(activity).receiveResult(asked.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
    }

    private static GridView firstGrid(View v) {
        if (v instanceof GridView) return (GridView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                GridView g = firstGrid(((ViewGroup) v).getChildAt(i));
                if (g != null) return g;
            }
        }
        return null;
    }

    /** Answers the activity the screen started for a result, as that activity would. */
    static void answer(Intent data) {
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, data);
        idle();
    }
}

package com.normezo.jjx.task;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.normezo.jjx.TestSupport;
import com.normezo.jjx.ui.MainActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** Drives the task screens: lets the main looper's clock run (delayed posts, layout) and finds views by text. */
public final class Ui {
    private Ui() {
    }

    /** Runs the main looper, its clock moving, until the condition holds or 30 s have passed. */
    public static void settle(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in time");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static boolean shows(View root, String text) {
        return TestSupport.texts(root).contains(text);
    }

    /** The shown view whose text is exactly this, or null. */
    static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks the clickable view holding this text (the text itself or the row around it). */
    static void tap(View root, String text) {
        settle(() -> find(root, text) != null);
        View v = find(root, text);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        settle(() -> true);
    }

    static void tap(View v) {
        v.performClick();
        settle(() -> true);
    }

    /** Waits until a screen of this class is on top of the stack and gives it. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T onTop(MainActivity activity, Class<T> type) {
        settle(() -> type.isInstance(TestSupport.top(activity)));
        return (T) TestSupport.top(activity);
    }
}

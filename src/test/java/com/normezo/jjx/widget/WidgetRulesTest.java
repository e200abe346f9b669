/*
 * Checks two widgets on a bare Activity, with no app screen involved: the TipsDialog built through
 * its fluent builder and the QuickIndexBar's letter reports while a finger moves. Each test builds
 * the widget itself, drives it directly with clicks or touch events, and records what its
 * listeners receive.
 */
package com.normezo.jjx.widget;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.normezo.jjx.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.normezo.jjx.AppTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(AppTestRunner.class)
public class WidgetRulesTest {

    /**
     * JUnit makes a new test instance for each test, so each test gets its own freshly set-up
     * activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** Built the way the screens chain it: both buttons stay, and each runs the action set on it. */
    @Test
    public void tipsDialogButtonsRunTheCallersActions() {
        List<String> ran = new ArrayList<>();
        // hideRightButton comes before setRightText in this chain, and the assertion below
        // requires the right button to still show.
        TipsDialog dialog = TipsDialog.builder(activity).cancelable(true).hideRightButton()
                .setContent("确定删除吗?").setLeftText("取消").setRightText("确定")
                .setLeftClickListener(v -> ran.add("left")).setRightClickListener(v -> ran.add("right"));
        dialog.show();
        // Runs the posted work so the dialog is shown and laid out before its buttons are checked.
        ShadowLooper.idleMainLooper();
        TextView left = dialog.findViewById(R.id.tv_left), right = dialog.findViewById(R.id.tv_right);
        assertTrue(left.isShown() && right.isShown());
        right.performClick();
        left.performClick();
        // The recorded order follows the click order, right then left, so each button ran its own
        // listener.
        assertEquals(Arrays.asList("right", "left"), ran);
    }

    /** A letter is reported when the finger enters its slot, once per slot. */
    @Test
    public void quickIndexBarReportsEachLetterEntered() {
        QuickIndexBar bar = new QuickIndexBar(activity);
        bar.measure(View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(260, View.MeasureSpec.EXACTLY));
        // The bar is 40 px wide and 260 px tall, and the expected letters fit slots 10 px high.
        bar.layout(0, 0, 40, 260);
        List<String> letters = new ArrayList<>();
        bar.setOnTouchLetterListener(letters::add);
        int[][] touches = {{MotionEvent.ACTION_DOWN, 25}, {MotionEvent.ACTION_MOVE, 28}, {MotionEvent.ACTION_MOVE, 35},
                {MotionEvent.ACTION_UP, 35}, {MotionEvent.ACTION_DOWN, 35}};
        // Every event touches x 20. y 25 lies in the third slot (C), 28 stays in it and reports
        // nothing, 35 enters the fourth (D), and a new press at 35 after lifting reports D again.
        for (int[] t : touches) bar.onTouchEvent(MotionEvent.obtain(0, 0, t[0], 20, t[1], 0));
        assertEquals(Arrays.asList("C", "D", "D"), letters);
    }
}

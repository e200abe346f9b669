package com.normezo.jjx.mall;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.normezo.jjx.R;
import com.normezo.jjx.TestSupport;
import com.normezo.jjx.ui.MainActivity;
import com.normezo.jjx.ui.shoppingmall.ui.ShoppingMallFragment;

import java.time.Duration;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What a person does in the mall's tests: open the tab, tap, type, pull, and read the screen. */
final class Steps {
    static MainActivity activity;

    private Steps() {
    }

    /** The app on the mall tab, its goods shown. */
    static ShoppingMallFragment openMall(boolean loggedIn) {
        if (loggedIn) TestSupport.loginAsSeedUser();
        activity = TestSupport.launch();
        activity.findViewById(R.id.rb_shopingmall).performClick();
        TestSupport.idle();
        ShoppingMallFragment mall = screen().findChildFragment(ShoppingMallFragment.class);
        RecyclerView goods = mall.getView().findViewById(R.id.rv_goods);
        TestSupport.await(() -> goods.getAdapter().getItemCount() > 1);
        return mall;
    }

    /** The app's screen on top. */
    static SupportFragment screen() {
        return (SupportFragment) TestSupport.top(activity);
    }

    /** The screen on top, once it is of this class. */
    static <T extends Fragment> T top(Class<T> type) {
        TestSupport.await(() -> type.isInstance(screen()));
        // Screens start their first load with a short delay (autoRefresh(100)): let it pass.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return type.cast(screen());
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

    /** Row `position` of a list, laid out in full so every row has its view. */
    static View row(RecyclerView list, int position) {
        TestSupport.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void tapRow(Fragment f, int listId, int position) {
        click(row(view(f, listId), position));
    }

    static int rows(Fragment f, int listId) {
        return ((RecyclerView) view(f, listId)).getAdapter().getItemCount();
    }

    static void type(Fragment f, int id, String text) {
        ((EditText) view(f, id)).setText(text);
        TestSupport.idle();
    }

    static List<String> texts(Fragment f) {
        return TestSupport.texts(f.getView());
    }

    static void awaitText(Fragment f, String text) {
        TestSupport.await(() -> texts(f).contains(text));
    }

    static void assertShows(Fragment f, String... expected) {
        List<String> shown = texts(f);
        for (String e : expected) assertTrue(e + " not in " + shown, shown.contains(e));
    }

    /** A finger drawn over the view: down (pull to refresh) or up (load more). */
    static void swipe(View v, boolean down) {
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f, from = down ? 100 : 900, to = down ? 900 : 100;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, from + (to - from) * i / 10, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, to, 0));
        TestSupport.idle();
    }
}

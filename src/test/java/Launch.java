/*
 * Runs the launch test from main through JUnit, prints each failure's trace and exits with 0 on
 * success or 1 otherwise. The test starts the server and launches MainActivity. For five seconds
 * it keeps draining the main looper with 50 ms pauses, so that answers from other threads land. It
 * then lays the window out and prints its visible texts.
 */
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.normezo.jjx.TestSupport;
import com.normezo.jjx.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import com.normezo.jjx.AppTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The README's start command: the stand-in server, then MainActivity under Robolectric; prints the screen's
 * visible texts and draws it to target/screen.png.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    public static void main(String[] args) {
        Result result = new JUnitCore().run(Request.method(Launch.class, "launch"));
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        TestSupport.server();
        MainActivity activity = TestSupport.launch();
        View root = activity.getWindow().getDecorView();
        // A fixed five-second wait is used instead of a condition, because the test shows whatever
        // the screen holds at that point.
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            TestSupport.idle();
            Thread.sleep(50);
        }
        // Measuring and laying out by hand gives the decor view the same 1080 by 1920 size as the
        // bitmap it is drawn into.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        TestSupport.texts(root).forEach(System.out::println);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}

/*
 * Walks the app's screens from the launcher. It starts AppStart, then keeps building whatever
 * activity the current one started, from the Intent it started, until a screen starts nothing.
 * Each screen reached is drawn into a 720x1280 bitmap and saved as a numbered PNG. On the guide it
 * jumps to the last page and clicks its end button, so the guide starts the next screen. The
 * server is stopped in the finally block even when a screen fails.
 */
package com.j365.finance;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.j365.finance.setting.FunctionIntroduceActivity;

import com.j365.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the app from its launcher under Robolectric against the server stand-in,
 * writes a PNG of each screen it reaches to target/screens/ and prints which activity shows.
 * Run it with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    /**
     * A running count shared by all show calls; it prefixes the file names, so the PNGs sort in
     * the order the screens were reached.
     */
    private static int screens;

    @Test
    public void start() throws Exception {
        // Has to come before any activity inflates a ProgressBar; see hostReady.
        Given.hostReady();
        StubServer server = StubServer.start();
        try {
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setClassName("com.j365.finance", AppStart.class.getName());
            Activity activity = Robolectric.buildActivity(AppStart.class, launcher).setup().get();
            show(activity);
            // Advances 2500 ms so that a delayed start from AppStart happens before the check.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
            Intent next = shadowOf(activity).getNextStartedActivity();
            while (next != null) {
                // Loads the class named in the Intent; asSubclass throws if it is not an Activity.
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class);
                activity = Robolectric.buildActivity(type, next).setup().get();
                show(activity);
                if (activity instanceof FunctionIntroduceActivity) {
                    // a person swipes through the guide and taps its end button
                    ViewPager pages = (ViewPager) activity.findViewById(R.id.function_page);
                    // Jumps to the last page without animation; idling lets the pager create that
                    // page's view before it is clicked.
                    pages.setCurrentItem(pages.getAdapter().getCount() - 1, false);
                    shadowOf(Looper.getMainLooper()).idle();
                    show(activity);
                    // The pager's last child is taken to be the page just shown, and its end
                    // button is clicked.
                    pages.getChildAt(pages.getChildCount() - 1).findViewById(R.id.end).performClick();
                }
                // The loop ends when the current screen, after setup and any guide click, has
                // started nothing.
                next = shadowOf(activity).getNextStartedActivity();
            }
        } finally {
            server.stop();
        }
    }

    private static void show(Activity activity) throws Exception {
        // Runs 500 ms of posted work so the screen's pending loads land before it is drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        View decor = activity.getWindow().getDecorView();
        // Measuring and laying out the decor view at exactly 720x1280 makes every screenshot match
        // the bitmap's size.
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // For example, the first screen is saved as 1-AppStart.png.
        File png = new File(dir, (++screens) + "-" + activity.getClass().getSimpleName() + ".png");
        FileOutputStream out = new FileOutputStream(png);
        try {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } finally {
            out.close();
        }
        System.out.println("Showing: " + activity.getClass().getName() + " (" + png + ")");
    }
}

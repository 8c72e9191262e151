/*
 * Base class for the Robolectric test classes. It makes sure an HTTP server for the API is running
 * before any subclass test, and it offers helpers that act on screens and then check what
 * followed. Under Robolectric, work posted to the main looper runs only when a helper idles it. So
 * the helpers that act idle the looper afterwards, and await polls its condition between idles.
 * The helpers keep no state of their own; everything they touch lives in the activity passed in or
 * in the main looper.
 */
package com.pelvizo.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.pelvizo.helper.ui.activity.LoginActivity;
import com.pelvizo.helper.ui.activity.MainActivity2;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.ApiStandInServer;

/**
 * Runs the app under Robolectric against one API stand-in per test run.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @BeforeClass
    public static void startApi() throws Exception {
        if (System.getProperty("api.base.url") == null) {
            HttpServer server = ApiStandInServer.start(0);
            System.setProperty("api.base.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        }
    }

    /**
     * Runs the main looper until the condition holds, while requests finish on other threads.
     */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of 10 ms sleeps gives about five seconds. Each round also drains the
        // main looper, so posted results are delivered before the condition is checked again.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The condition is checked once more, so a result that landed in the last round still
        // passes.
        assertTrue("timed out", condition.getAsBoolean());
    }

    /**
     * Starts the activity that the given one started last, after checking its class.
     */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        // getNextStartedActivity consumes the recorded intent, so calling next twice on the same
        // activity sees the following start. If nothing was started, the intent is null and the
        // next line throws instead of asserting.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // The new activity is built from the exact intent the source sent, so it sees the same
        // extras.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        // Idling after the click runs whatever the click handler posted to the main looper before
        // the caller checks the outcome.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lets animations run for the given time, drawing the screen each frame.
     */
    public static void frames(Activity activity, int millis) {
        // Drawing the decor view into an offscreen 480x800 bitmap runs the views' draw passes each
        // frame.
        Canvas canvas = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
        // Time moves in 16 ms frames, so 500 ms gives 31 frames and 496 ms of clock. Any remainder
        // under 16 ms is dropped.
        for (int i = 0; i < millis / 16; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            activity.getWindow().getDecorView().draw(canvas);
        }
    }

    /**
     * The activity's fragment of the given class.
     */
    public static <T> T fragment(FragmentActivity activity, Class<T> type) {
        // The first fragment of the type in the manager's list is returned, or null when none is
        // attached.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /**
     * The shown view whose text is the given one, or null.
     */
    public static TextView shownText(View view, String text) {
        // isShown needs the view and every ancestor to be visible and attached, so text inside
        // hidden fragments or gone layouts is skipped.
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        // The instanceof test sits in the loop condition, so a plain view ends the search with no
        // iterations. Children are searched depth first in order, and the earliest match wins.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = shownText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * A finger moved from one point to another in ten steps, then lifted.
     */
    public static void drag(View target, float fromX, float fromY, float toX, float toY) {
        long start = SystemClock.uptimeMillis();
        // Every event shares the down time, and the moves follow at 10 ms steps through ten evenly
        // spaced points. From (100,300) to (100,50), y steps through 275, 250 and so on down to
        // 50.
        target.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            target.dispatchTouchEvent(MotionEvent.obtain(start, start + i * 10, MotionEvent.ACTION_MOVE,
                    fromX + (toX - fromX) * i / 10, fromY + (toY - fromY) * i / 10, 0));
        }
        // The UP comes 10 ms after the last MOVE, at the end point.
        target.dispatchTouchEvent(MotionEvent.obtain(start, start + 110, MotionEvent.ACTION_UP, toX, toY, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Logs in through the login screen and returns the main screen that it opens.
     */
    public static MainActivity2 login(String userName, String password) throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.activity_login_username, userName);
        type(login, R.id.activity_login_password, password);
        click(login, R.id.activity_login_submit_button);
        // The wait ends once the login screen is finishing after the server's reply. Only then is
        // the started activity checked to be the main screen.
        await(login::isFinishing);
        return next(login, MainActivity2.class);
    }
}

/*
 * Robolectric tests that drive the shared BoostToast singleton against a real activity window and
 * advance the main looper clock to check when toast windows appear and go. Each test shows a toast
 * or loading indicator, idles just before and just past its display time plus the fade-out, then
 * reads the window manager's attached views. The same toasts are found by scanning those views for
 * ToastView instances. The helpers read the text and progress bar by view id.
 */
package me.cyvenix.boost.libtoast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.cyvenix.boost.libboost.R;
import me.cyvenix.boost.libtoast.task.ClearTask;
import me.cyvenix.boost.libtoast.task.ShowTask;
import me.cyvenix.boost.libtoast.view.ToastView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BoostToastTest {

    /**
     * Extra milliseconds idled after a toast's time ends, so its fade-out is finished before the
     * window is expected gone.
     */
    private static final int FADE = 400;
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * One instance is shared by every test, so anything left on screen would leak into the next
     * test without the teardown below.
     */
    private final BoostToast boost = BoostToast.getSingleton();

    @After
    public void clearNow() {
        // Drops any toast at once, with no fade, so the next test starts with no toast windows.
        boost.clearNow();
    }

    private static void idle(long ms) {
        // Moves the main looper clock forward by ms and runs every task posted for that span,
        // which is what fires the timed hides.
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    /** The toasts that the window manager holds. */
    private static List<ToastView> toasts() {
        List<ToastView> toasts = new ArrayList<>();
        // Looks at every window the process has added, not just the activity's own views.
        for (View view : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (view instanceof ToastView) {
                toasts.add((ToastView) view);
            }
        }
        return toasts;
    }

    private static String text(ToastView toast) {
        return ((TextView) toast.findViewById(R.id.text_view)).getText().toString();
    }

    private static int progress(ToastView toast) {
        return toast.findViewById(R.id.progress_bar).getVisibility();
    }

    private String loadingText() {
        return activity.getString(R.string.toast_loading);
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void toastViewShowsTextOrLoadingAndOffsetsByDensity() {
        ToastView text = new ToastView(activity, "Hello", false);
        assertEquals("Hello", text(text));
        assertEquals(View.GONE, progress(text));
        ToastView loading = new ToastView(activity, null, true);
        assertEquals(loadingText(), text(loading));
        assertEquals(View.VISIBLE, progress(loading));
        // The xhdpi qualifier gives a density of 2, so 128 px is a 64 dp offset.
        assertEquals(128, loading.getLayoutParams().y);
    }

    @Test
    public void showToastShowsMessageThenFadesOutAfterShortTime() {
        boost.showToast(activity, "Hello");
        // Stopping 10 ms before the end shows the toast is still up; the later 10 + FADE crosses
        // its end and the fade.
        idle(BoostToast.TIME_SHORT - 10);
        assertEquals(1, toasts().size());
        assertEquals("Hello", text(toasts().get(0)));
        assertEquals(View.GONE, progress(toasts().get(0)));
        // The window joins the activity's, as a token-less toast window is refused.
        assertSame(activity.getWindow().getAttributes().token,
                toasts().get(0).getLayoutParams().token);
        idle(10 + FADE);
        assertTrue(toasts().isEmpty());
    }

    @Test
    public void showToastWithTimeStaysThatLongOrUntilClearedWhenForever() {
        // An empty message falls back to the loading text, as null does below.
        boost.showToast(activity, "", BoostToast.TIME_LONG);
        idle(BoostToast.TIME_LONG - 10);
        assertEquals(loadingText(), text(toasts().get(0)));
        idle(10 + FADE);
        assertTrue(toasts().isEmpty());

        boost.showToast(activity, null, BoostToast.TIME_FOREVER);
        // A full minute of idling shows that TIME_FOREVER schedules no hide.
        idle(60_000);
        assertEquals(loadingText(), text(toasts().get(0)));
        boost.clear();
        idle(FADE);
        assertTrue(toasts().isEmpty());
    }

    @Test
    public void showLoadingShowsProgressForShortTimeOrTheTimeGiven() {
        boost.showLoading(activity);
        idle(BoostToast.TIME_SHORT - 10);
        assertEquals(View.VISIBLE, progress(toasts().get(0)));
        assertEquals(loadingText(), text(toasts().get(0)));
        idle(10 + FADE);
        assertTrue(toasts().isEmpty());

        boost.showLoading(activity, BoostToast.TIME_FOREVER);
        idle(60_000);
        assertEquals(View.VISIBLE, progress(toasts().get(0)));
        // A timed loading call replaces the endless one, so it is gone after 1000 ms plus the
        // fade.
        boost.showLoading(activity, 1000);
        idle(1000 + FADE);
        assertTrue(toasts().isEmpty());
    }

    @Test
    public void newToastReplacesTheOneOnScreen() {
        boost.showToast(activity, "first", BoostToast.TIME_FOREVER);
        idle(100);
        boost.showToast(activity, "second", BoostToast.TIME_FOREVER);
        // After FADE the first toast has left and only the second remains.
        idle(FADE);
        assertEquals(1, toasts().size());
        assertEquals("second", text(toasts().get(0)));
    }

    @Test
    public void clearOnPauseAndClearNowRemoveTheToastAndRepeatQuietly() {
        boost.showToast(activity, "Hello", BoostToast.TIME_FOREVER);
        boost.onPause();
        idle(FADE);
        assertTrue(toasts().isEmpty());
        boost.clear();
        // Clearing or pausing with nothing on screen must not throw.
        boost.onPause();
        idle(FADE);

        boost.showLoading(activity, BoostToast.TIME_FOREVER);
        ToastView toast = toasts().get(0);
        boost.clearNow();
        // The view is detached at once, without idling the looper.
        assertNull(toast.getParent());
        boost.clearNow();
        // Running any posted tasks afterwards must not bring a toast back.
        ShadowLooper.idleMainLooper();
        assertTrue(toasts().isEmpty());
    }

    @Test
    public void tasksAddAndRemoveTheViewAtOnce() {
        ToastView toast = new ToastView(activity, "Hello", false);
        // With the flag true the tasks add and remove the view at once, and a second ClearTask on
        // a detached view is tolerated.
        new ShowTask(toast, true).run();
        assertSame(toast, toasts().get(0));
        new ClearTask(toast, true).run();
        new ClearTask(toast, true).run();
        assertNull(toast.getParent());
        ShadowLooper.idleMainLooper();
        assertTrue(toasts().isEmpty());
    }
}

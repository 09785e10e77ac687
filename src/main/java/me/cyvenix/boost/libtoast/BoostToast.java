/*
 * Shows one message or loading indicator at a time over an Activity window, through a lazily
 * created shared instance. Each show method first fades out the current view and builds a new
 * ToastView. It then posts a ShowTask to the UI thread for a 300 ms fade-in and, unless the time
 * is TIME_FOREVER, posts a ClearTask to fade the view out later.
 */
package me.cyvenix.boost.libtoast;

import android.app.Activity;

import me.cyvenix.boost.libtoast.task.ClearTask;
import me.cyvenix.boost.libtoast.task.ShowTask;
import me.cyvenix.boost.libtoast.view.ToastView;

public class BoostToast {

    /**
     * The most recently shown view; clear and clearNow act only on this one.
     */
    private ToastView mToast;
    private static BoostToast singleton = null;
    public static final int TIME_LONG = 3500;
    public static final int TIME_SHORT = 2500;
    /**
     * Passing this as time skips the scheduled clear, so the view stays until clear, clearNow or
     * another show call.
     */
    public static final int TIME_FOREVER = -1;

    public synchronized static BoostToast getSingleton() {
        if (singleton == null) {
            singleton = new BoostToast();
        }
        return singleton;
    }

    /**
     * 销毁弹框
     */
    public void clear() {
        if (mToast != null) {
            new ClearTask(mToast, false).run();
        }
    }

    /**
     * 销毁弹框
     */
    public void clearNow() {
        if (mToast != null) {
            new ClearTask(mToast, true).run();
        }
    }

    /**
     * Activity周期
     */
    public void onPause() {
        clear();
    }

    public void showLoading(Activity activity) {
        clear();
        mToast = new ToastView(activity, null, true);
        activity.runOnUiThread(new ShowTask(mToast, false));
        // For example, showLoading(activity) fades in, then about 2500 ms later starts the 300 ms
        // fade-out.
        mToast.postDelayed(new ClearTask(mToast, false), TIME_SHORT);
    }

    public void showLoading(Activity activity, int time) {
        clear();
        mToast = new ToastView(activity, null, true);
        activity.runOnUiThread(new ShowTask(mToast, false));
        if (time != TIME_FOREVER) {
            mToast.postDelayed(new ClearTask(mToast, false), time);
        }
    }
    
    public void showToast(Activity activity, String msg) {
        clear();
        mToast = new ToastView(activity, msg, false);
        activity.runOnUiThread(new ShowTask(mToast, false));
        mToast.postDelayed(new ClearTask(mToast, false), TIME_SHORT);
    }

    public void showToast(Activity activity, String msg, int time) {
        clear();
        mToast = new ToastView(activity, msg, false);
        activity.runOnUiThread(new ShowTask(mToast, false));
        if (time != TIME_FOREVER) {
            mToast.postDelayed(new ClearTask(mToast, false), time);
        }
    }
}

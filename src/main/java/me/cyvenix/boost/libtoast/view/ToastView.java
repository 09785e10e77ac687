/*
 * Builds the toast's content from a layout resource on the application context, keeps the Activity
 * whose WindowManager adds and removes it, and prepares the window parameters that the show tasks
 * pass to addView.
 */
package me.cyvenix.boost.libtoast.view;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import me.cyvenix.boost.libboost.R;
import me.cyvenix.boost.libtoast.util.UnitUtil;

public class ToastView extends LinearLayout {

    private Activity mActivity;
    private WindowManager.LayoutParams mLayoutParams;

    public ToastView(Activity activity, String msg, boolean isLoading) {
        super(activity.getApplicationContext());
        onInitialize(activity, msg, isLoading);
    }

    private void onInitialize(Activity activity, String msg, boolean isLoading) {
        mActivity = activity;
        LayoutInflater.from(getContext()).inflate(R.layout.view_taost, this);

        // A null or empty message leaves the layout's own text unchanged.
        if ((msg != null) && (!msg.isEmpty())) {
            ((TextView) findViewById(R.id.text_view)).setText(msg);
        }
        // The progress bar stays visible only for loading views.
        if (!isLoading) {
            findViewById(R.id.progress_bar).setVisibility(GONE);
        }

        mLayoutParams = new WindowManager.LayoutParams();
        // Offset upward from the bottom edge, since gravity is BOTTOM.
        mLayoutParams.y = UnitUtil.toPx(getContext(), 64f);
        mLayoutParams.format = PixelFormat.TRANSLUCENT;
        mLayoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        mLayoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        mLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mLayoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        // Touches and focus pass through to the Activity beneath, and the screen stays on while
        // the view is shown.
        mLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;

    }

    public Activity getActivity() {
        return mActivity;
    }

    @Override
    public WindowManager.LayoutParams getLayoutParams() {
        return mLayoutParams;
    }
}

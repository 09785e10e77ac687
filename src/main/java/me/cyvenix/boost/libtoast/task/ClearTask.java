/*
 * Removes a ToastView from its Activity's window, either through a 300 ms FadeOutAnim or, when now
 * is true, at once.
 */
package me.cyvenix.boost.libtoast.task;

import me.cyvenix.boost.libtoast.anim.FadeOutAnim;
import me.cyvenix.boost.libtoast.view.ToastView;

public class ClearTask implements Runnable {

    private ToastView mToast;
    private boolean now;

    public ClearTask(ToastView toast, boolean now) {
        this.now = now;
        mToast = toast;
    }

    @Override
    public void run() {
        if (!now) {
            new FadeOutAnim(mToast).start();
        } else {
            if (mToast != null && mToast.getParent() != null) {
                //noinspection ConstantConditions
                mToast.getActivity().getWindowManager().removeView(mToast);
                // Dropping the reference makes any later run with now true do nothing.
                mToast = null;
            }
        }
    }
}

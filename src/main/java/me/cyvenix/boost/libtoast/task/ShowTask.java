package me.cyvenix.boost.libtoast.task;

import me.cyvenix.boost.libtoast.anim.FadeInAnim;
import me.cyvenix.boost.libtoast.view.ToastView;

/**
 * The now flag picks an immediate add (true) over a 300 ms fade-in (false).
 */
public class ShowTask implements Runnable {

    private ToastView mToast;
    private boolean now;

    public ShowTask(ToastView toast, boolean now) {
        this.now = now;
        mToast = toast;
    }

    @Override
    public void run() {
        if (!now) {
            new FadeInAnim(mToast).start();
        } else {
            //noinspection ConstantConditions
            mToast.getActivity().getWindowManager().addView(mToast, mToast.getLayoutParams());
        }
    }
}

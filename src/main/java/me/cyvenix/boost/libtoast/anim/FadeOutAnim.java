/*
 * Fades a ToastView out by lowering alpha linearly from 1 to 0 over 300 ms, then removing it from
 * its Activity's window when the animation ends.
 */
package me.cyvenix.boost.libtoast.anim;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import me.cyvenix.boost.libtoast.view.ToastView;

public class FadeOutAnim extends ValueAnimator implements Animator.AnimatorListener, ValueAnimator.AnimatorUpdateListener {

    private ToastView mToast;

    public FadeOutAnim(ToastView toast) {
        mToast = toast;
        setDuration(300);
        addListener(this);
        setFloatValues(1, 0);
        addUpdateListener(this);
        setInterpolator(new LinearInterpolator());
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Skips removal when the view was never attached or is already gone, since removeView on a
        // detached view throws; clearing the reference makes a repeat end call do nothing.
        if (mToast != null && mToast.getParent() != null) {
            mToast.getActivity().getWindowManager().removeView(mToast);
            mToast = null;
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        mToast.setAlpha((Float) animation.getAnimatedValue());
    }
}

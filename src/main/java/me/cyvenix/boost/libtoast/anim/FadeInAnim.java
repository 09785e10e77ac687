/*
 * Fades a ToastView in by adding it to its Activity's window at zero alpha when the animation
 * starts, then raising alpha linearly from 0 to 1 over 300 ms.
 */
package me.cyvenix.boost.libtoast.anim;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import me.cyvenix.boost.libtoast.view.ToastView;

public class FadeInAnim extends ValueAnimator implements Animator.AnimatorListener, ValueAnimator.AnimatorUpdateListener {

    private ToastView mToast;

    public FadeInAnim(ToastView toast) {
        mToast = toast;
        setDuration(300);
        addListener(this);
        setFloatValues(0, 1);
        addUpdateListener(this);
        setInterpolator(new LinearInterpolator());
    }

    @Override
    public void onAnimationStart(Animator animation) {
        mToast.setAlpha(0f);
        // The view is attached here rather than by the caller, so it appears only once the
        // animation begins, already transparent.
        mToast.getActivity().getWindowManager().addView(mToast, mToast.getLayoutParams());
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Linear, so at 150 ms alpha is 0.5.
        mToast.setAlpha((Float) animation.getAnimatedValue());
    }
}

/*
 * Resets the drawable's rotation count when a ring animation starts, so groupRotation begins from
 * its count-zero term; repeat and end events are ignored.
 */
package app.ui.progress;

import android.view.animation.Animation;

public class RingResetListener implements Animation.AnimationListener {
    public final SpinnerDrawable drawable;

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    public RingResetListener(SpinnerDrawable spinnerDrawable) {
        this.drawable = spinnerDrawable;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        this.drawable.rotationCount = 0.0f;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }
}

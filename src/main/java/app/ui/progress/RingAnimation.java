package app.ui.progress;

import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Drives one spin cycle of the ring. Each frame writes the trim and rotation values, then calls
 * updateRing after every change.
 */
public class RingAnimation extends Animation {
    public final SpinnerDrawable drawable;
    public final SpinnerDrawable.ProgressRing ring;

    public RingAnimation(SpinnerDrawable spinnerDrawable, SpinnerDrawable.ProgressRing progressRing) {
        this.drawable = spinnerDrawable;
        this.ring = progressRing;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        float f;
        if (this.drawable.finishing) {
            // Rounds the rotation up to the next 0.8 step. For example, a rotationStart of 0.5
            // gives floor(0.625) + 1 = 1.
            float f1 = (float) (Math.floor((double) (this.ring.rotationStart / 0.8f)) + 1.0d);
            f = this.ring.endTrimStart;
            this.ring.endTrim = d.b.a.a.a.a(this.ring.startTrimStart, f, interpolatedTime, f);
            this.ring.updateRing();
            f = this.ring.rotationStart;
            this.ring.rotation = d.b.a.a.a.a(f1, f, interpolatedTime, f);
            this.ring.updateRing();
            return;
        }
        double d = (double) this.ring.startingRotation;
        double d2 = this.ring.radius * 6.283185307179586d;
        float degrees = (float) Math.toRadians(d / d2);
        f = this.ring.startTrimStart;
        float f2 = this.ring.endTrimStart;
        float f3 = this.ring.rotationStart;
        float f4 = ((0.8f - degrees) * SpinnerDrawable.startInterpolator.getInterpolation(interpolatedTime)) + f;
        degrees = (SpinnerDrawable.endInterpolator.getInterpolation(interpolatedTime) * 0.8f) + f2;
        // If the start and end trims are a full turn or more apart, the start is pinned half a
        // turn past the end.
        f2 = Math.abs(f4 - degrees);
        if (f2 >= 1.0f) {
            f4 = degrees + 0.5f;
        }
        this.ring.startTrim = f4;
        this.ring.updateRing();
        this.ring.endTrim = degrees;
        this.ring.updateRing();
        // The ring advances a quarter turn per cycle.
        this.ring.rotation = f3 + (0.25f * interpolatedTime);
        this.ring.updateRing();
        // Adds 144 degrees per cycle on top of rotationCount / 5 * 720. For example, a
        // rotationCount of 5 starts the cycle at 720.
        this.drawable.groupRotation = (interpolatedTime * 144.0f) + ((this.drawable.rotationCount / 5.0f) * 720.0f);
        this.drawable.invalidateSelf();
    }
}

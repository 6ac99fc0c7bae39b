/*
 * Drives one cycle of a spinning progress ring by moving the ring's trim ends and rotation away
 * from their stored start values on each frame, then turning the whole drawable. When the drawable
 * is finishing, it instead closes the arc and rounds the rotation up, and it leaves the group
 * rotation untouched. Each changed ring field is followed by updateRing.
 */
package app.ui.progress;

import android.view.animation.Animation;
import android.view.animation.Transformation;

public class RingAnimation extends Animation {
    public final SpinnerDrawable drawable;
    public final SpinnerDrawable.ProgressRing ring;

    public RingAnimation(SpinnerDrawable spinnerDrawable, SpinnerDrawable.ProgressRing progressRing) {
        this.drawable = spinnerDrawable;
        this.ring = progressRing;
    }

    /** Moves from base by fraction times the span from start to end. */
    static float lerp(float end, float start, float fraction, float base) {
        return (end - start) * fraction + base;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        if (this.drawable.finishing) {
            // floor(rotationStart / 0.8) + 1; for example, rotationStart 0.5 gives floor(0.625) +
            // 1 = 1, so rotation moves from 0.5 to 1 over the cycle while endTrim moves toward
            // startTrimStart.
            float targetRotation = (float) (Math.floor(this.ring.rotationStart / 0.8f) + 1.0d);
            this.ring.endTrim = lerp(this.ring.startTrimStart, this.ring.endTrimStart, interpolatedTime,
                    this.ring.endTrimStart);
            this.ring.updateRing();
            this.ring.rotation = lerp(targetRotation, this.ring.rotationStart, interpolatedTime,
                    this.ring.rotationStart);
            this.ring.updateRing();
            return;
        }
        // With strokeWidth 4 and radius 10, 4 / 62.83 gives 0.064, which toRadians turns into
        // about 0.0011; startTrim then sweeps 0.8 minus that amount while endTrim sweeps the full
        // 0.8.
        float minArc = (float) Math.toRadians(this.ring.strokeWidth / (this.ring.radius * 6.283185307179586d));
        float startTrim = ((0.8f - minArc) * SpinnerDrawable.startInterpolator.getInterpolation(interpolatedTime))
                + this.ring.startTrimStart;
        float endTrim = (SpinnerDrawable.endInterpolator.getInterpolation(interpolatedTime) * 0.8f)
                + this.ring.endTrimStart;
        // If the two ends drift 1.0 or more apart, startTrim is reset to 0.5 past endTrim.
        if (Math.abs(startTrim - endTrim) >= 1.0f) {
            startTrim = endTrim + 0.5f;
        }
        this.ring.startTrim = startTrim;
        this.ring.updateRing();
        this.ring.endTrim = endTrim;
        this.ring.updateRing();
        this.ring.rotation = this.ring.rotationStart + (0.25f * interpolatedTime);
        this.ring.updateRing();
        // rotationCount / 5 * 720 equals rotationCount * 144, so at count 1 and time 0 the group
        // sits at 144, exactly where count 0 ends at time 1.
        this.drawable.groupRotation = (interpolatedTime * 144.0f) + ((this.drawable.rotationCount / 5.0f) * 720.0f);
        this.drawable.invalidateSelf();
    }
}

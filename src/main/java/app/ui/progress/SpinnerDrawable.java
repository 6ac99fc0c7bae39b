/*
 * Draws a progress arc as a Drawable and animates it through its host view. The ring holds the
 * arc's paint, geometry and trims. draw turns the canvas by groupRotation and draws the arc from
 * the ring's trims and rotation, each a fraction of a turn. start attaches a repeating animation
 * to the host; stop clears it and redraws the ring at its cycle starting values.
 */
package app.ui.progress;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

/**
 * A spinning progress ring: an arc from startTrim to endTrim (fractions of a turn), turned by the
 * ring's rotation and by groupRotation. start() runs a RingAnimation on the host view.
 */
public class SpinnerDrawable extends Drawable implements Animatable {
    public static final Interpolator startInterpolator = new AccelerateInterpolator();
    public static final Interpolator endInterpolator = new DecelerateInterpolator();
    public final ProgressRing ring = new ProgressRing();
    public final View host;
    public boolean finishing;
    public float rotationCount;
    public float groupRotation;
    public Animation animation;

    /**
     * radius is measured to the middle of the stroke, so the bounds need radius plus half of
     * strokeWidth on each side to show the whole ring.
     */
    public SpinnerDrawable(View host, float radius, float strokeWidth, int color) {
        this.host = host;
        ring.radius = radius;
        ring.strokeWidth = strokeWidth;
        ring.paint.setStrokeWidth(strokeWidth);
        ring.paint.setColor(color);
    }

    @Override
    public void start() {
        // Each start builds a new animation that runs with even timing and restarts every 1332 ms
        // without end; its listener is given this drawable.
        animation = new RingAnimation(this, ring);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.RESTART);
        animation.setInterpolator(new LinearInterpolator());
        animation.setDuration(1332);
        animation.setAnimationListener(new RingResetListener(this));
        host.startAnimation(animation);
    }

    @Override
    public void stop() {
        // Puts the trims and rotation back to their starting values before updateRing invalidates,
        // so the next frame shows the resting arc.
        host.clearAnimation();
        animation = null;
        groupRotation = 0;
        ring.startTrim = ring.startTrimStart;
        ring.endTrim = ring.endTrimStart;
        ring.rotation = ring.rotationStart;
        ring.updateRing();
    }

    @Override
    public boolean isRunning() {
        // False before start and after stop, since stop nulls the animation.
        return animation != null && animation.hasStarted() && !animation.hasEnded();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        canvas.save();
        // groupRotation is in degrees, while the ring's fractions are multiplied by 360 below.
        // E.g. startTrim 0.1, rotation 0.25 and endTrim 0.35 draw from 126 degrees clockwise of
        // three o'clock with a 90 degree sweep.
        canvas.rotate(groupRotation, bounds.exactCenterX(), bounds.exactCenterY());
        RectF arc = new RectF(bounds.exactCenterX() - ring.radius, bounds.exactCenterY() - ring.radius,
                bounds.exactCenterX() + ring.radius, bounds.exactCenterY() + ring.radius);
        canvas.drawArc(arc, (ring.startTrim + ring.rotation) * 360, (ring.endTrim - ring.startTrim) * 360, false, ring.paint);
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {
        ring.paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        ring.paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Translucent because the arc covers only part of its bounds and has antialiased,
        // round-capped edges.
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * The arc's trims and rotation (fractions of a turn), where each cycle starts them, its radius
     * and its stroke width (which RingAnimation keeps as the shortest arc).
     */
    public class ProgressRing {
        public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        public float startTrim;
        public float endTrim;
        public float rotation;
        public float startTrimStart;
        public float endTrimStart;
        public float rotationStart;
        public float strokeWidth;
        public float radius;

        ProgressRing() {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
        }

        /**
         * Redraws the outer drawable after the ring's fields change; as an inner class, it reaches
         * invalidateSelf directly.
         */
        public void updateRing() {
            invalidateSelf();
        }
    }
}

/*
 * Drives SpinnerDrawable's RingAnimation by hand on a Robolectric activity, feeding chosen frame
 * times to getTransformation and checking the ring's trims and rotation and the drawable's
 * groupRotation after each frame. It covers the repeating cycle, the finishing pass, trims a full
 * turn apart, stop, and the pixels draw paints for set trims.
 */
package app.ui.progress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode gives real pixel output, which the draw test reads back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SpinnerDrawableTest {
    private static final float DELTA = 1e-4f;
    /**
     * Counts invalidateDrawable calls from the callback set in ringOnActivityView.
     */
    private int invalidations;
    private View host;

    /**
     * The view is attached to a live activity and kept in host, because start puts the animation
     * on it and tests read it back with getAnimation.
     */
    private SpinnerDrawable ringOnActivityView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        host = new View(activity);
        activity.setContentView(host);
        SpinnerDrawable drawable = new SpinnerDrawable(host, 20f, 4f, Color.RED);
        drawable.setCallback(new Drawable.Callback() {
            @Override
            public void invalidateDrawable(Drawable who) {
                invalidations++;
            }

            @Override
            public void scheduleDrawable(Drawable who, Runnable what, long when) {
            }

            @Override
            public void unscheduleDrawable(Drawable who, Runnable what) {
            }
        });
        return drawable;
    }

    /**
     * The first call starts the animation's clock, so later times count from it: after a first
     * frame at 1000, a frame at 1666 is 666 ms in.
     */
    private static void frame(Animation animation, long time) {
        animation.getTransformation(time, new Transformation());
    }

    @Test
    public void startedRingAdvancesTrimsAndRotationsEachFrameAndInvalidates() {
        SpinnerDrawable drawable = ringOnActivityView();
        // Preset to a non-zero value to show the first frame resets it to 0.
        drawable.rotationCount = 5f;
        drawable.start();
        Animation animation = host.getAnimation();
        assertTrue(animation instanceof RingAnimation);

        frame(animation, 1000);
        assertTrue(drawable.isRunning());
        assertEquals(0f, drawable.rotationCount, 0f);
        assertEquals(0f, drawable.groupRotation, DELTA);
        // Snapshot, so the next check counts only invalidations caused by the second frame.
        int invalidationsAtStart = invalidations;

        // 666 ms is half the 1332 ms pass the finishing test completes: startTrim has moved to
        // about 0.2, endTrim is 0.6, ring rotation 0.125 and group rotation 72 degrees.
        frame(animation, 1000 + 666);
        assertEquals(0.19986f, drawable.ring.startTrim, DELTA);
        assertEquals(0.6f, drawable.ring.endTrim, DELTA);
        assertEquals(0.125f, drawable.ring.rotation, DELTA);
        assertEquals(72f, drawable.groupRotation, DELTA);
        assertTrue(invalidations > invalidationsAtStart);
    }

    @Test
    public void finishingRingClosesEndTrimTowardStartAndRoundsRotationUpToNextStep() {
        SpinnerDrawable drawable = ringOnActivityView();
        drawable.ring.startTrim = 0.1f;
        drawable.ring.startTrimStart = 0.1f;
        drawable.ring.endTrimStart = 0.6f;
        drawable.ring.rotationStart = 0.5f;
        // While finishing, startTrim holds at 0.1 and endTrim closes from 0.6 toward it, 0.35 at
        // half and 0.1 at 1332 ms; rotation climbs from 0.5 to the next whole step, 0.75 at half
        // and 1 at the end.
        drawable.finishing = true;
        drawable.start();
        Animation animation = host.getAnimation();

        frame(animation, 1000);
        frame(animation, 1000 + 666);
        assertEquals(0.35f, drawable.ring.endTrim, DELTA);
        assertEquals(0.75f, drawable.ring.rotation, DELTA);
        assertEquals(0.1f, drawable.ring.startTrim, 0f);
        // groupRotation does not advance during the finishing pass.
        assertEquals(0f, drawable.groupRotation, 0f);
        assertTrue(invalidations > 0);

        frame(animation, 1000 + 1332);
        assertEquals(0.1f, drawable.ring.endTrim, DELTA);
        assertEquals(1f, drawable.ring.rotation, DELTA);
    }

    @Test
    public void trimsAFullTurnApartPinStartHalfATurnPastEnd() {
        SpinnerDrawable drawable = ringOnActivityView();
        // endTrim starts a full turn past startTrim's 0; the first frame then puts startTrim at
        // 1.5, half a turn past endTrim.
        drawable.ring.endTrimStart = 1f;
        drawable.start();

        frame(host.getAnimation(), 1000);
        assertEquals(1f, drawable.ring.endTrim, DELTA);
        assertEquals(1.5f, drawable.ring.startTrim, DELTA);
    }

    @Test
    public void stopEndsRepeatingRingAndReturnsItToCycleStart() {
        SpinnerDrawable drawable = ringOnActivityView();
        drawable.start();
        Animation animation = host.getAnimation();
        frame(animation, 1000);
        // A full 1332 ms pass has elapsed, yet the ring repeats and is still running.
        frame(animation, 1000 + 1332);
        assertTrue(drawable.isRunning());

        // stop must detach the animation from host, end it and zero both trims and both rotations,
        // so a later start begins from the cycle's origin.
        drawable.stop();
        assertFalse(drawable.isRunning());
        assertNull(host.getAnimation());
        assertTrue(animation.hasEnded());
        assertEquals(0f, drawable.ring.startTrim, 0f);
        assertEquals(0f, drawable.ring.endTrim, 0f);
        assertEquals(0f, drawable.ring.rotation, 0f);
        assertEquals(0f, drawable.groupRotation, 0f);
    }

    @Test
    public void drawPaintsArcBetweenTrimsTurnedByRotationAndGroupRotation() {
        SpinnerDrawable drawable = new SpinnerDrawable(new View(
                Robolectric.buildActivity(Activity.class).setup().get()), 30f, 6f, Color.RED);
        // With 100 x 100 bounds the centre is (50, 50); a quarter arc turned by rotation 0.25 and
        // groupRotation 90 should paint the left middle and upper-left diagonal red, leaving the
        // other diagonals and the centre transparent.
        drawable.setBounds(0, 0, 100, 100);
        drawable.ring.endTrim = 0.25f;
        drawable.ring.rotation = 0.25f;
        drawable.groupRotation = 90f;
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        drawable.draw(new Canvas(bitmap));

        assertEquals(Color.RED, bitmap.getPixel(29, 29));
        assertEquals(Color.RED, bitmap.getPixel(20, 50));
        assertEquals(0, bitmap.getPixel(71, 71));
        assertEquals(0, bitmap.getPixel(29, 71));
        assertEquals(0, bitmap.getPixel(71, 29));
        assertEquals(0, bitmap.getPixel(50, 50));
    }
}

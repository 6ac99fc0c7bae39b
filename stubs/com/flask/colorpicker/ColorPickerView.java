// Stand-in for the colour picker's wheel view, com.flask.colorpicker.ColorPickerView (not served by
// Maven Central): draws rings of colour dots (hue round the centre, saturation outwards) and
// selects the colour under a touch, telling the listeners in colorChangedListeners.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ColorPickerView extends View {
    /** The wheel's look: CIRCLE draws small dots. */
    public enum WHEEL_TYPE { CIRCLE }

    public final List<OnColorChangedListener> colorChangedListeners = new ArrayList<>();
    public WHEEL_TYPE wheelType = WHEEL_TYPE.CIRCLE;
    public int density = 10;
    public int selectedColor = Color.WHITE;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorPickerView(Context context) {
        super(context);
    }

    public void setDensity(int density) {
        this.density = density;
        invalidate();
    }

    /** Hue from the angle round the centre, saturation from the distance to it, full brightness. */
    private int colorAt(float x, float y) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float hue = (float) Math.toDegrees(Math.atan2(y - cy, x - cx));
        float saturation = (float) Math.min(1, Math.hypot(x - cx, y - cy) / Math.min(cx, cy));
        return Color.HSVToColor(new float[]{hue < 0 ? hue + 360 : hue, saturation, 1f});
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED ? width
                : MeasureSpec.getSize(heightMeasureSpec);
        int side = Math.min(width, height);
        setMeasuredDimension(side, side);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float step = Math.min(cx, cy) / density;
        float dotRadius = step / 3;
        for (int ring = 0; ring < density; ring++) {
            int dots = Math.max(1, ring * 6);
            for (int dot = 0; dot < dots; dot++) {
                double angle = 2 * Math.PI * dot / dots;
                float x = cx + (float) (Math.cos(angle) * ring * step);
                float y = cy + (float) (Math.sin(angle) * ring * step);
                paint.setColor(colorAt(x, y));
                canvas.drawCircle(x, y, dotRadius, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        selectedColor = colorAt(event.getX(), event.getY());
        for (OnColorChangedListener listener : colorChangedListeners) {
            listener.onColorChanged(selectedColor);
        }
        invalidate();
        return true;
    }
}

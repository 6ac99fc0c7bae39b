// Stand-in for the sticker view com.xiaopo.flying.sticker.StickerView (not served by Maven
// Central): holds stickers over its area, moves the one a finger drags and draws them all.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class StickerView extends View {
    public final List<Drawable> stickers = new ArrayList<>();
    private Drawable dragged;
    private float lastX;
    private float lastY;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Adds the sticker in the middle, a quarter of the view's shorter side wide. */
    public void addSticker(Drawable sticker) {
        int size = Math.max(1, Math.min(getWidth(), getHeight()) / 4);
        int left = (getWidth() - size) / 2;
        int top = (getHeight() - size) / 2;
        sticker.setBounds(left, top, left + size, top + size);
        stickers.add(sticker);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Drawable sticker : stickers) {
            sticker.draw(canvas);
        }
    }

    /**
     * Only one-finger dragging is handled in this stub, unlike the library's StickerView, which
     * also zooms and rotates a sticker with two fingers; a second finger goes to the default
     * branch and drops the drag.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragged = null;
                for (Drawable sticker : stickers) {
                    if (sticker.getBounds().contains((int) x, (int) y)) {
                        dragged = sticker;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragged != null) {
                    android.graphics.Rect bounds = dragged.copyBounds();
                    bounds.offset(Math.round(x - lastX), Math.round(y - lastY));
                    dragged.setBounds(bounds);
                    invalidate();
                }
                break;
            default:
                dragged = null;
                break;
        }
        lastX = x;
        lastY = y;
        return dragged != null;
    }
}

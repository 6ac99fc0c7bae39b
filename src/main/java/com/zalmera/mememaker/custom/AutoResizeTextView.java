/*
 * Fits text to its box by shrinking it. maxTextSize holds the size given in XML or through
 * setTextSize. Each layout pass steps the real size down from there, one pixel at a time, until
 * the wrapped text is no taller than the box. Text changes request a new layout, so the size can
 * grow back.
 */
package com.zalmera.mememaker.custom;

import android.content.Context;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * A TextView that shrinks its text, from the size it was given, until the text fits its box.
 */
public class AutoResizeTextView extends TextView {
    private float maxTextSize;

    public AutoResizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxTextSize = getTextSize();
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        maxTextSize = getTextSize();
    }

    /** TextView keeps its text layout when only the alignment changes; setting the text again rebuilds it. */
    @Override
    public void setTextAlignment(int textAlignment) {
        super.setTextAlignment(textAlignment);
        setText(getText());
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = right - left - getCompoundPaddingLeft() - getCompoundPaddingRight();
        int height = bottom - top - getCompoundPaddingTop() - getCompoundPaddingBottom();
        // Skipped before the view has a size, when there is no box to fit.
        if (width <= 0 || height <= 0) {
            return;
        }
        TextPaint paint = new TextPaint(getPaint());
        float size = maxTextSize;
        // Steps down while above 1 px, e.g. going from 60 px to text that first fits at 52 px
        // builds nine layouts; text that never fits ends at the last size tried.
        while (size > 1) {
            paint.setTextSize(size);
            StaticLayout layout = StaticLayout.Builder.obtain(getText(), 0, getText().length(), paint, width).build();
            if (layout.getHeight() <= height) {
                break;
            }
            size--;
        }
        // super.setTextSize bypasses the override, so maxTextSize keeps the starting size; setting
        // the size only when it changed avoids a needless layout request.
        if (size != getTextSize()) {
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }
}

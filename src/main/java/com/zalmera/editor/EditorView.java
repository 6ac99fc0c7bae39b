package com.zalmera.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Shows the editor's current picture; each tool's Save applies its result here.
 */
public class EditorView extends ImageView {
    public Bitmap bitmap;

    public EditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void applyBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        setImageBitmap(bitmap);
    }
}

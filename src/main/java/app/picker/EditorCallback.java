package app.picker;

import android.graphics.Typeface;

/**
 * Implemented by the Context handed to each picker adapter; colors are ARGB ints.
 */
public interface EditorCallback {
    void selectMeme(int index);

    void setHairColor(int hex);

    void setPaletteColor(int hex);

    void setFont(Typeface tf);
}

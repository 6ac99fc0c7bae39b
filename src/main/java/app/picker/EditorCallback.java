/*
 * Callbacks from the picker adapters to the hosting Context, which each adapter casts to this
 * type.
 */
package app.picker;

import android.graphics.Typeface;

public interface EditorCallback {
    void selectMeme(int index);

    void setBorderColor(int hex);

    void setTextColor(int hex);

    void setFont(Typeface tf);
}

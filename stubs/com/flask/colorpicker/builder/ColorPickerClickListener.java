// Stand-in for the colour picker's dialog button listener,
// com.flask.colorpicker.builder.ColorPickerClickListener (not served by Maven Central): given the
// selected colour and the colours the wheel holds.
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

public interface ColorPickerClickListener {
    void onClick(DialogInterface dialog, int color, Integer[] colors);
}

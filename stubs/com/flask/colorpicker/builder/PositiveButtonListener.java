// Stand-in for the colour picker's positive-button adapter (not served by Maven Central): hands
// the wheel's selected colour to the listener.
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

public class PositiveButtonListener implements DialogInterface.OnClickListener {
    private final ColorPickerDialogBuilder builder;
    private final ColorPickerClickListener listener;

    public PositiveButtonListener(ColorPickerDialogBuilder builder, ColorPickerClickListener listener) {
        this.builder = builder;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int color = builder.colorPickerView.selectedColor;
        listener.onClick(dialog, color, new Integer[]{color});
    }
}

// Stand-in for the colour picker's dialog builder,
// com.flask.colorpicker.builder.ColorPickerDialogBuilder (not served by Maven Central): builder
// holds the dialog's parameters, colorPickerView the wheel; build() makes the dialog around the
// wheel.
package com.flask.colorpicker.builder;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.flask.colorpicker.ColorPickerView;

public class ColorPickerDialogBuilder {
    public final AlertDialog.Builder builder;
    public final ColorPickerView colorPickerView;

    public ColorPickerDialogBuilder(Context context) {
        builder = new AlertDialog.Builder(context);
        colorPickerView = new ColorPickerView(context);
    }

    public ColorPickerDialogBuilder initialColor(int color) {
        colorPickerView.selectedColor = color;
        return this;
    }

    public ColorPickerDialogBuilder wheelType(ColorPickerView.WHEEL_TYPE wheelType) {
        colorPickerView.wheelType = wheelType;
        return this;
    }

    public AlertDialog build() {
        builder.setView(colorPickerView);
        return builder.create();
    }
}

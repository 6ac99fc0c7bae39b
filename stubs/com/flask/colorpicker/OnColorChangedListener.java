// Stand-in for the colour picker's com.flask.colorpicker.OnColorChangedListener (not served by
// Maven Central): told each colour the wheel selects.
package com.flask.colorpicker;

public interface OnColorChangedListener {
    void onColorChanged(int color);
}

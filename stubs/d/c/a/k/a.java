// Stand-in for the colour picker's dialog button listener under its short name d.c.a.k.a (not
// served by Maven Central): given the selected colour and the colours the wheel holds.
package d.c.a.k;

import android.content.DialogInterface;

public interface a {
    void a(DialogInterface dialog, int color, Integer[] colors);
}

// Stand-in for the colour picker's positive-button adapter under its short name d.c.a.k.b_2 (not
// served by Maven Central): hands the wheel's selected colour to the listener.
package d.c.a.k;

import android.content.DialogInterface;

public class b_2 implements DialogInterface.OnClickListener {
    private final c_2 builder;
    private final a listener;

    public b_2(c_2 builder, a listener) {
        this.builder = builder;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int color = builder.c_4.selectedColor;
        listener.a(dialog, color, new Integer[]{color});
    }
}

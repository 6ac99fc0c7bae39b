// Stand-in for the colour picker's dialog builder under its short name d.c.a.k.c_2 (not served by
// Maven Central): a holds the dialog's parameters, c_4 the wheel; e sets the first colour, f the
// wheel's look, a() makes the dialog around the wheel.
package d.c.a.k;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public class c_2 {
    public final AlertDialog.Builder a;
    public final d.c.a.c_2 c_4;

    public c_2(Context context) {
        a = new AlertDialog.Builder(context);
        c_4 = new d.c.a.c_2(context);
    }

    public c_2 e(int color) {
        c_4.selectedColor = color;
        return this;
    }

    public c_2 f(d.c.a.c_2.b_2 wheelType) {
        c_4.wheelType = wheelType;
        return this;
    }

    public AlertDialog a() {
        a.setView(c_4);
        return a.create();
    }
}

// Stand-in for androidx.appcompat.app.AlertController (not served by Maven Central): b_2 holds a
// dialog's parameters (f title, i/j positive text and listener, k/l negative text and listener).
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class AlertController {
    public static class b_2 {
        public final Context context;
        public CharSequence f;
        public CharSequence message;
        public View view;
        public boolean cancelable = true;
        public CharSequence i;
        public DialogInterface.OnClickListener j;
        public CharSequence k;
        public DialogInterface.OnClickListener l;

        public b_2(Context context) {
            this.context = context;
        }
    }
}

// Stand-in for androidx.appcompat.app.AlertController (not served by Maven Central): AlertParams
// holds a dialog's parameters.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * Holds only a handful of dialog fields that callers set directly, with no dialog logic. In
 * appcompat, AlertController also lays out and runs the dialog, and AlertParams carries many more
 * settings.
 */
public class AlertController {
    public static class AlertParams {
        public final Context mContext;
        public CharSequence mTitle;
        public CharSequence mMessage;
        public View mView;
        public boolean mCancelable = true;
        public CharSequence mPositiveButtonText;
        public DialogInterface.OnClickListener mPositiveButtonListener;
        public CharSequence mNegativeButtonText;
        public DialogInterface.OnClickListener mNegativeButtonListener;

        public AlertParams(Context context) {
            this.mContext = context;
        }
    }
}

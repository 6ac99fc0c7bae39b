// Stand-in for androidx.recyclerview.widget.LinearLayoutManager (not served by Maven Central): lays
// the items out in one row; every caller asks for HORIZONTAL.
package androidx.recyclerview.widget;

import android.content.Context;
import android.widget.LinearLayout;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = LinearLayout.HORIZONTAL;

    /** The items are always laid out in one row and never in reverse here. */
    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
    }
}

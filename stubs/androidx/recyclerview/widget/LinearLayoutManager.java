// Stand-in for androidx.recyclerview.widget.LinearLayoutManager (not served by Maven Central): lays
// the items out in one row or one column.
package androidx.recyclerview.widget;

import android.content.Context;
import android.widget.LinearLayout;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = LinearLayout.HORIZONTAL;
    public static final int VERTICAL = LinearLayout.VERTICAL;

    /** The items are never laid out in reverse here, so reverseLayout is always false. */
    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(orientation);
    }
}

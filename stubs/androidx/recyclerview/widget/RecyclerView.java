// Stand-in for androidx.recyclerview.widget.RecyclerView (not served by Maven Central), with the
// short names the app calls: Adapter d_2 (e create holder, d bind, a count, c() notify,
// f(boolean) stable ids, a_4 observers), ViewHolder z (a_4 item view, s(boolean) recyclable) and
// j0 (scroll to a position). It makes and binds one holder per item in a scrolling row.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends FrameLayout {
    private d_2 adapter;
    private FrameLayout scroller;
    private LinearLayout items;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        removeAllViews();
        scroller = new HorizontalScrollView(getContext());
        items = new LinearLayout(getContext());
        scroller.addView(items);
        addView(scroller, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        rebuild();
    }

    public void setAdapter(d_2 adapter) {
        if (this.adapter != null) {
            this.adapter.a_4.views.remove(this);
        }
        this.adapter = adapter;
        adapter.a_4.views.add(this);
        rebuild();
    }

    /** Scrolls so that the item at position comes into view. */
    public void j0(int position) {
        scroller.post(() -> {
            View item = items.getChildAt(position);
            if (item != null) {
                scroller.scrollTo(item.getLeft(), item.getTop());
            }
        });
    }

    void rebuild() {
        if (items == null || adapter == null) {
            return;
        }
        items.removeAllViews();
        for (int position = 0; position < adapter.a(); position++) {
            z holder = adapter.e(items, 0);
            adapter.d(holder, position);
            items.addView(holder.a_4);
        }
    }

    public abstract static class LayoutManager {
    }

    /** The recycler views that show one adapter; b() rebuilds them all. */
    public static class AdapterDataObservable {
        final List<RecyclerView> views = new ArrayList<>();

        public void b() {
            for (RecyclerView view : new ArrayList<>(views)) {
                view.rebuild();
            }
        }
    }

    public abstract static class d_2 {
        public final AdapterDataObservable a_4 = new AdapterDataObservable();
        public boolean hasStableIds;

        public abstract z e(ViewGroup parent, int viewType);

        public abstract void d(z holder, int position);

        public abstract int a();

        public final void c() {
            a_4.b();
        }

        public void f(boolean hasStableIds) {
            this.hasStableIds = hasStableIds;
        }
    }

    public abstract static class z {
        public final View a_4;
        public boolean recyclable = true;

        public z(View itemView) {
            this.a_4 = itemView;
        }

        public final void s(boolean recyclable) {
            this.recyclable = recyclable;
        }
    }
}

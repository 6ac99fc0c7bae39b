// Stand-in for androidx.recyclerview.widget.RecyclerView (not served by Maven Central): it makes
// and binds one holder per item in a scrolling row, and rebuilds the row when its adapter notifies.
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
    private Adapter adapter;
    private FrameLayout scroller;
    private LinearLayout items;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The manager is ignored: items always sit in one horizontal scrolling row.
     */
    public void setLayoutManager(LayoutManager layoutManager) {
        removeAllViews();
        scroller = new HorizontalScrollView(getContext());
        items = new LinearLayout(getContext());
        scroller.addView(items);
        addView(scroller, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        rebuild();
    }

    /**
     * Unlike the library, a null adapter throws here.
     */
    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.observable.views.remove(this);
        }
        this.adapter = adapter;
        adapter.observable.views.add(this);
        rebuild();
    }

    /** Scrolls so that the item at position comes into view. */
    public void scrollToPosition(int position) {
        scroller.post(() -> {
            View item = items.getChildAt(position);
            if (item != null) {
                scroller.scrollTo(item.getLeft(), item.getTop());
            }
        });
    }

    /**
     * Makes a new holder for every item with view type 0 and recycles none, unlike the library.
     */
    void rebuild() {
        if (items == null || adapter == null) {
            return;
        }
        items.removeAllViews();
        for (int position = 0; position < adapter.getItemCount(); position++) {
            ViewHolder holder = adapter.onCreateViewHolder(items, 0);
            adapter.onBindViewHolder(holder, position);
            items.addView(holder.itemView);
        }
    }

    public abstract static class LayoutManager {
    }

    /** The recycler views that show one adapter; notifyChanged() rebuilds them all. */
    public static class AdapterDataObservable {
        final List<RecyclerView> views = new ArrayList<>();

        public void notifyChanged() {
            for (RecyclerView view : new ArrayList<>(views)) {
                view.rebuild();
            }
        }
    }

    public abstract static class Adapter {
        final AdapterDataObservable observable = new AdapterDataObservable();
        public boolean hasStableIds;

        public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        public abstract int getItemCount();

        public final void notifyDataSetChanged() {
            observable.notifyChanged();
        }

        /**
         * Stores the flag without the library's check that throws while observers are registered.
         */
        public void setHasStableIds(boolean hasStableIds) {
            this.hasStableIds = hasStableIds;
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        public boolean recyclable = true;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final void setIsRecyclable(boolean recyclable) {
            this.recyclable = recyclable;
        }
    }
}

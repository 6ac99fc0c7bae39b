/*
 * Handles a tap on one font row by recording the row as selected, sending that row's typeface to
 * the host and rebinding the adapter so the highlight moves.
 */
package app.picker;

import android.view.View;

public class FontClickListener implements View.OnClickListener {
    public final FontAdapter adapter;
    public final int position;

    public FontClickListener(FontAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.selectedIndex = position;
        adapter.listener.setFont(adapter.typefaces.get(adapter.selectedIndex));
        // notify the adapter's observers that the data changed
        adapter.notifyDataSetChanged();
    }
}

package app.editor.core.generated.callback;

import android.view.View;

/**
 * A click listener that tells its binding which of its views was clicked, by a fixed source id.
 */
public final class BindingClickListener implements View.OnClickListener {
    public final DrawPageCallbacks listener;
    public final int sourceId;

    public BindingClickListener(DrawPageCallbacks listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener._internalCallbackOnClick(sourceId, view);
    }

    public interface DrawPageCallbacks {
        void _internalCallbackOnClick(int sourceId, View view);
    }
}

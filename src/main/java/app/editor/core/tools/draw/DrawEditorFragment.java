/*
 * Hosts the drawing tool over the editor's picture. onCreateView reads the current bitmap from the
 * EditorPage activity, sizes the drawing area to that picture's aspect ratio, hands the picture to
 * the draw view and fills a horizontal colour list. The adapter and the fragment share
 * selectedColor and binding, so a tap both recolours the brush and moves the selection mark. The
 * hosting activity must be an EditorPage whose editor view already holds a picture.
 */
package app.editor.core.tools.draw;

import android.app.Activity;
import android.app.Fragment;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmera.editor.EditorPage;
import com.zalmera.mememaker.R;

import app.editor.binding.DrawColorItemBinding;
import app.editor.binding.EditorDrawBinding;

/**
 * The draw tool: draws over the editor's picture in a colour from its list, or erases strokes.
 */
public class DrawEditorFragment extends Fragment {
    /**
     * Indexed by selectedColor and by adapter position, and the list shows these entries in this
     * order.
     */
    public static final int[] COLORS = {Color.RED, Color.BLACK, Color.WHITE, Color.YELLOW, Color.GREEN,
            Color.BLUE, Color.MAGENTA, Color.CYAN};
    public EditorDrawBinding binding;
    /**
     * Index into COLORS of the current brush colour; 0 starts the brush on red.
     */
    public int selectedColor = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.editor_draw, container, false);
        binding.setPage(new DrawPageModel(getActivity(), this));
        // The ratio string is width:height, e.g. a 1200x800 picture gives "1200:800", so the
        // drawing area keeps the picture's shape.
        Bitmap picture = ((EditorPage) getActivity()).binding.editorView.bitmap;
        ((ConstraintLayout.LayoutParams) binding.parentLayout.getLayoutParams()).dimensionRatio =
                picture.getWidth() + ":" + picture.getHeight();
        binding.drawView.setBitmap(picture);
        // Sets the starting colour so the brush matches the mark bound at selectedColor before any
        // tap.
        binding.drawView.setColor(COLORS[selectedColor]);
        binding.colorList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        binding.colorList.setAdapter(new DrawColorAdapter());
        return binding.getRoot();
    }

    /** What the draw tool's buttons act on: the editor page and this tool. */
    public static class DrawPageModel {
        public final Activity editorPage;
        public final DrawEditorFragment fragment;

        public DrawPageModel(Activity editorPage, DrawEditorFragment fragment) {
            this.editorPage = editorPage;
            this.fragment = fragment;
        }
    }

    /** The colour list; a tap makes its colour the drawing colour and marks it. */
    public class DrawColorAdapter extends RecyclerView.Adapter {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            DrawColorItemBinding item = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.draw_color_item, parent, false);
            return new ColorHolder(item);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            ColorHolder holder = (ColorHolder) viewHolder;
            holder.item.drawColor.setColorFilter(COLORS[position], PorterDuff.Mode.SRC_IN);
            // Both visibilities are set because holders are reused; INVISIBLE keeps the mark's
            // space so items don't shift.
            holder.item.drawColorSelected.setVisibility(position == selectedColor ? View.VISIBLE : View.INVISIBLE);
            // The listener captures the bound position; notifyDataSetChanged rebinds every item,
            // which moves the mark and renews these listeners.
            holder.itemView.setOnClickListener(view -> {
                selectedColor = position;
                binding.drawView.setColor(COLORS[position]);
                notifyDataSetChanged();
            });
        }

        @Override
        public int getItemCount() {
            return COLORS.length;
        }
    }

    public static class ColorHolder extends RecyclerView.ViewHolder {
        public final DrawColorItemBinding item;

        public ColorHolder(DrawColorItemBinding item) {
            super(item.getRoot());
            this.item = item;
        }
    }
}

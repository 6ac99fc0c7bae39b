/*
 * Hosts the sticker tool. onCreateView shows the editor's current picture under a sticker view at
 * the picture's aspect ratio and fills a horizontal list of the STICKERS drawables, where a tap
 * adds one to the sticker view. getResultBitmap then paints the sticker view onto a copy of the
 * picture at the picture's own pixel size. The hosting activity must be an EditorPage.
 */
package app.editor.core.tools.sticker;

import android.app.Activity;
import android.app.Fragment;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmera.editor.EditorPage;
import com.zalmera.mememaker.R;

import app.editor.binding.EditorStickerBinding;

/**
 * The sticker tool: shows the editor's picture under a sticker view; a sticker from the list is
 * added there and can be dragged.
 */
public class StickerEditorFragment extends Fragment {
    /**
     * Drawable resource ids; the list shows them in this order, and a tap passes the one at its
     * position.
     */
    public static final int[] STICKERS = {R.drawable.sticker_1, R.drawable.sticker_2, R.drawable.sticker_3};
    public EditorStickerBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.editor_sticker, container, false);
        binding.setPage(new StickerPageModel(getActivity(), this));
        // Same width:height ratio as the picture, e.g. "1080:1350", so the x and y scale factors
        // in getResultBitmap come out equal.
        Bitmap picture = ((EditorPage) getActivity()).binding.editorView.bitmap;
        ((ConstraintLayout.LayoutParams) binding.parentLayout.getLayoutParams()).dimensionRatio =
                picture.getWidth() + ":" + picture.getHeight();
        binding.originalImage.setImageBitmap(picture);
        binding.stickerList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        binding.stickerList.setAdapter(new StickerAdapter());
        return binding.getRoot();
    }

    /** The picture with the stickers drawn where they lie over it. */
    public Bitmap getResultBitmap() {
        // A mutable ARGB_8888 copy, so the editor's own bitmap is left as it is while the stickers
        // are drawn on.
        Bitmap result = ((EditorPage) getActivity()).binding.editorView.bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        // Scales view pixels up to picture pixels, e.g. a 2000 px wide picture under a 500 px wide
        // view gives 4; a view with zero width or height gives an infinite scale.
        canvas.scale((float) result.getWidth() / binding.stickerView.getWidth(),
                (float) result.getHeight() / binding.stickerView.getHeight());
        binding.stickerView.draw(canvas);
        return result;
    }

    /** What the sticker tool's buttons act on: the editor page and this tool. */
    public static class StickerPageModel {
        public final Activity editorPage;
        public final StickerEditorFragment fragment;

        public StickerPageModel(Activity editorPage, StickerEditorFragment fragment) {
            this.editorPage = editorPage;
            this.fragment = fragment;
        }
    }

    /** The sticker list; a tap adds its sticker to the sticker view. */
    public class StickerAdapter extends RecyclerView.Adapter {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView view = new ImageView(parent.getContext());
            // Items are plain square ImageViews built in code and sized from a dimension resource,
            // so no item layout is inflated.
            int size = getResources().getDimensionPixelSize(R.dimen.sticker_item_size);
            view.setLayoutParams(new ViewGroup.LayoutParams(size, size));
            return new StickerHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((ImageView) holder.itemView).setImageResource(STICKERS[position]);
            // Each tap looks up the drawable again from the resource id at the bound position.
            holder.itemView.setOnClickListener(view ->
                    binding.stickerView.addSticker(getResources().getDrawable(STICKERS[position], null)));
        }

        @Override
        public int getItemCount() {
            return STICKERS.length;
        }
    }

    /**
     * Carries nothing beyond the item view, which is the ImageView itself.
     */
    public static class StickerHolder extends RecyclerView.ViewHolder {
        public StickerHolder(View itemView) {
            super(itemView);
        }
    }
}

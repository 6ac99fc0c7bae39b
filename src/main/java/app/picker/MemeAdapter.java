/*
 * Shows the meme thumbnails in a RecyclerView and reports a tapped index to the host through
 * EditorCallback.selectMeme. The click handler and onBindViewHolder share selectedIndex. Each
 * click rebinds every row, so only the tapped thumbnail shows its selected mark.
 */
package app.picker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmera.mememaker.R;

import app.databinding.AdapterMemeBindingBase;

public class MemeAdapter extends RecyclerView.Adapter {
    public int[] thumbnails = new int[] {R.drawable.meme_t1,
                                    R.drawable.meme_t2,
                                    R.drawable.meme_t3,
                                    R.drawable.meme_t4,
                                    R.drawable.meme_t5,
                                    R.drawable.meme_t6,
                                    R.drawable.meme_t7,
                                    R.drawable.meme_t8,
                                    R.drawable.meme_t9};
    public EditorCallback listener;
    /**
     * Starts at 3, so the fourth thumbnail, meme_t4, is marked before any tap; the host is not
     * called for it here.
     */
    public int selectedIndex = 3;

    public MemeAdapter(Context context) {
        // The Context must implement EditorCallback, or this cast throws ClassCastException on
        // construction.
        listener = (EditorCallback)context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AdapterMemeBindingBase binding = DataBindingUtil.inflate(LayoutInflater
                        .from(parent.getContext()),
                R.layout.adapter_meme,
                parent, false);
        return new MemeViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        MemeViewHolder holder = (MemeViewHolder) viewHolder;
        holder.binding.thumbnail.setImageResource(thumbnails[position]);
        holder.itemView.setOnClickListener(view -> {
            selectedIndex = position;
            // The host receives the adapter position, which is also the index into thumbnails.
            listener.selectMeme(position);
            notifyDataSetChanged();
        });
        // Holders are not recycled, so each keeps the click listener bound for its own position.
        holder.setIsRecyclable(false);
        if (selectedIndex == position) {
            holder.binding.selectedMark.setVisibility(View.VISIBLE);
        }
        else {
            holder.binding.selectedMark.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return thumbnails.length;
    }

    public class MemeViewHolder extends RecyclerView.ViewHolder {
        public AdapterMemeBindingBase binding;
        public MemeViewHolder(AdapterMemeBindingBase binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

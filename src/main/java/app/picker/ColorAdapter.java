/*
 * Shows a row of border color swatches in a RecyclerView and reports the chosen color to the
 * hosting Context through EditorCallback.setBorderColor. Position 0 draws a no-color icon and
 * opens a wheel color picker dialog. Every other position tints its swatch with the hex string at
 * the same index of col. The click handlers and onBindViewHolder share selectedIndex, and each
 * click calls notifyDataSetChanged so every visible row rebinds and the selected mark moves.
 */
package app.picker;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmera.mememaker.R;

import app.databinding.AdapterColorBindingBase;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorChangedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.flask.colorpicker.builder.PositiveButtonListener;

/**
 * Border color swatches: position 0 opens a free color picker, every other position applies its
 * listed color.
 */
public class ColorAdapter extends RecyclerView.Adapter {
    public Context context;
    public EditorCallback listener;
    /**
     * Index 0 stands for the picker tile and is never used to tint a swatch; indices 1 and up go
     * through Color.parseColor, so each must be a valid #RRGGBB string or parsing throws.
     */
    public String[] col = new String[] {"#ffffff", "#ffffff", "#B379E9",
            "#676A74", "#EFCEA7", "#548EE9", "#5E453C", "#9B5144",
            "#CE8D5D", "#DDB186", "#FC6856", "#A19DAB", "#737C94",
            "#7CD77A", "#D67846", "#7F788F", "#7ED1C9", "#E76D67",
            "#7DC413", "#E2758F", "#F68086", "#9A9690", "#EED25C",
            "#9F546C", "#D56BED", "#E34438"};
    /**
     * Starts at 1, the first real swatch. Only swatch clicks change it, so a color picked from the
     * dialog leaves the mark on the last clicked swatch.
     */
    public int selectedIndex = 1;

    public ColorAdapter(Context context) {
        this.context = context;
        // The Context must implement EditorCallback, otherwise this cast throws ClassCastException
        // when the adapter is constructed.
        listener = (EditorCallback)context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AdapterColorBindingBase binding = DataBindingUtil.inflate(LayoutInflater
                        .from(parent.getContext()),
                R.layout.adapter_color,
                parent, false);
        return new ColorViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ColorViewHolder holder = (ColorViewHolder) viewHolder;
        if (position == 0) {
            holder.binding.noColorIcon.setVisibility(View.VISIBLE);
            // Passing null removes any color filter, so the picker tile shows its drawable
            // untinted.
            holder.binding.colorSwatch.setColorFilter(null);
        }
        else {
            holder.binding.noColorIcon.setVisibility(View.INVISIBLE);
            holder.binding.colorSwatch.setColorFilter(Color.parseColor(col[position]), PorterDuff.Mode.SRC_IN);
        }
        // The lambda captures the position it was bound with, so a new listener is set on every
        // bind to keep it matched to the row.
        holder.itemView.setOnClickListener(view -> {
            if (position == 0) {
                showColorPicker();
            }
            else {
                selectedIndex = position;
                listener.setBorderColor(Color.parseColor(col[selectedIndex]));
            }
            notifyDataSetChanged();
        });
        // A non-recyclable holder is not handed to RecyclerView for reuse at another position.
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
        return col.length;
    }

    public class ColorViewHolder extends RecyclerView.ViewHolder {
        public AdapterColorBindingBase binding;
        public ColorViewHolder(AdapterColorBindingBase binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public final void showColorPicker() {
        ColorPickerDialogBuilder colorPicker = new ColorPickerDialogBuilder(context);
        colorPicker.builder.P.mTitle = "Select Hair Color";
        // The dialog opens on the color of the currently selected swatch; with the default
        // selectedIndex of 1 that is #ffffff.
        colorPicker.initialColor(Color.parseColor(col[selectedIndex]));
        colorPicker.wheelType(ColorPickerView.WHEEL_TYPE.CIRCLE);
        colorPicker.colorPickerView.setDensity(12);
        OnColorChangedListener colorListener = new OnColorChangedListener()
        {
            @Override
            public void onColorChanged(int color)
            {

            }
        };
        colorPicker.colorPickerView.colorChangedListeners.add(colorListener);
        ColorPickerClickListener colorClickListener = new ColorPickerClickListener()
        {
            @Override
            public void onClick(DialogInterface di, int color, Integer[] alphaargbs)
            {
                // Masking with 0xFFFFFF drops the alpha byte, and the six-digit string parses back
                // as an opaque color: for example 0x80FF0000 becomes "#FF0000" and then
                // 0xFFFF0000.
                String h = String.format("#%06X", 0xFFFFFF & color);
                listener.setBorderColor(Color.parseColor(h));
            }
        };

        // positive button
        PositiveButtonListener positiveListener = new PositiveButtonListener(colorPicker, colorClickListener);
        // Both buttons are configured by writing directly into the builder's AlertParams, so these
        // assignments must come before build() creates the dialog below.
        AlertController.AlertParams positiveParams = colorPicker.builder.P;
        positiveParams.mPositiveButtonText = "Choose";
        positiveParams.mPositiveButtonListener = positiveListener;
        // negative button
        DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        };
        AlertController.AlertParams negativeParams = colorPicker.builder.P;
        negativeParams.mNegativeButtonText = "Cancel";
        negativeParams.mNegativeButtonListener = cancelListener;
        AlertDialog dialog = colorPicker.build();
        String title="<font color='#FFFFFF'>Select Hair Color</font>";
        // The title is set again on the built dialog from HTML so it is drawn in white, replacing
        // the plain mTitle text stored earlier.
        dialog.setTitle(Html.fromHtml(title));
        dialog.show();
        // Gives the dialog window a solid dark background behind the white title text set above.
        dialog.getWindow().setBackgroundDrawable( new ColorDrawable(Color.parseColor("#1a2836")));
    }

}

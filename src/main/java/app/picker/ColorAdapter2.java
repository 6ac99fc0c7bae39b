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

import app.databinding2.AdapterColorBinding2;

import d.c.a.k.a;
import d.c.a.k.b_2;
import d.c.a.k.c_2;

/**
 * Palette swatches; same layout and behavior as ColorAdapter, but reports through setPaletteColor.
 */
public class ColorAdapter2 extends RecyclerView.d_2 {
    public Context context;
    public EditorCallback listener;
    /**
     * After the two leading entries, this is ColorAdapter's list in reverse order; index 0 stays
     * the picker placeholder and is never parsed.
     */
    public String[] col = new String[] {"#ffffff", "#ffffff", "#E34438",
            "#D56BED", "#9F546C", "#EED25C", "#9A9690", "#F68086",
            "#E2758F", "#7DC413", "#E76D67", "#7ED1C9", "#7F788F",
            "#D67846", "#7CD77A", "#737C94", "#A19DAB", "#FC6856",
            "#DDB186", "#CE8D5D", "#9B5144", "#5E453C", "#548EE9",
            "#EFCEA7", "#676A74", "#B379E9"};
    /**
     * Starts on the first real swatch, and clicks only ever set it to a position above 0.
     */
    public int selectedIndex = 1;

    public ColorAdapter2(Context context) {
        this.context = context;
        // The context must implement EditorCallback, or construction fails with
        // ClassCastException.
        listener = (EditorCallback)context;
    }

    @Override
    public RecyclerView.z e(ViewGroup parent, int viewType) {
        AdapterColorBinding2 binding = DataBindingUtil.inflate(LayoutInflater
                        .from(parent.getContext()),
                R.layout.adapter_color,
                parent, false);
        return new ColorViewHolder2(binding);
    }

    @Override
    public void d(RecyclerView.z viewHolder, final int position) {
        ColorViewHolder2 holder = (ColorViewHolder2) viewHolder;
        if (position == 0) {
            holder.binding.noColorIcon.setVisibility(View.VISIBLE);
            // Clears any tint a recycled holder kept from a real swatch.
            holder.binding.colorSwatch.setColorFilter(null);
        }
        else {
            holder.binding.noColorIcon.setVisibility(View.INVISIBLE);
            holder.binding.colorSwatch.setColorFilter(Color.parseColor(col[position]), PorterDuff.Mode.SRC_IN);
        }
        // Captures the bound position; a color chosen in the dialog goes to the callback without
        // moving selectedIndex.
        holder.a_4.setOnClickListener(view -> {
            if (position == 0) {
                showColorPicker();
            }
            else {
                selectedIndex = position;
                listener.setPaletteColor(Color.parseColor(col[selectedIndex]));
            }
            c();
        });
        holder.s(false);
        // Both branches run because holders are recycled; INVISIBLE keeps the mark's layout space.
        if (selectedIndex == position) {
            holder.binding.selectedMark.setVisibility(View.VISIBLE);
        }
        else {
            holder.binding.selectedMark.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int a() {
        return col.length;
    }

    public class ColorViewHolder2 extends RecyclerView.z {
        public AdapterColorBinding2 binding;
        public ColorViewHolder2(AdapterColorBinding2 binding) {
            super(binding.f);
            this.binding = binding;
        }
    }

    public final void showColorPicker() {
        c_2 colorPicker = new c_2(context);
        colorPicker.a.a.f = "Select Hair Color";
        colorPicker.e(Color.parseColor(col[selectedIndex]));
        colorPicker.f(d.c.a.c_2.b_2.CIRCLE);
        colorPicker.c_4.setDensity(12);
        d.c.a.f_2 colorListener = new d.c.a.f_2()
        {
            @Override
            public void a(int color)
            {

            }
        };
        colorPicker.c_4.t.add(colorListener);
        a colorEnvelopeListener = new a()
        {
            @Override
            public void a(DialogInterface di, int color, Integer[] alphaargbs)
            {
                // Drops alpha and keeps 24 RGB bits, e.g. 0x80FF0000 becomes "#FF0000", which
                // parses back as opaque 0xFFFF0000.
                String h = String.format("#%06X", 0xFFFFFF & color);
                listener.setPaletteColor(Color.parseColor(h));
            }
        };

        // positive button
        b_2 positiveListener = new b_2(colorPicker, colorEnvelopeListener);
        AlertController.b_2 positiveParams = colorPicker.a.a;
        positiveParams.i = "Choose";
        positiveParams.j = positiveListener;
        // negative button
        DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        };
        // Same object as positiveParams; only the negative button fields are set here.
        AlertController.b_2 negativeParams = colorPicker.a.a;
        negativeParams.k = "Cancel";
        negativeParams.l = cancelListener;
        AlertDialog dialog = colorPicker.a();
        // White title text to contrast with the dark window background set below.
        String title="<font color='#FFFFFF'>Select Hair Color</font>";
        dialog.setTitle(Html.fromHtml(title));
        dialog.show();
        dialog.getWindow().setBackgroundDrawable( new ColorDrawable(Color.parseColor("#1a2836")));
    }
}

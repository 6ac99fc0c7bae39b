/*
 * Lists font samples in a RecyclerView, each row drawing its text in one typeface loaded from the
 * app assets. The constructor loads every path in fontPaths into typefaces up front, and
 * onBindViewHolder indexes that list by position. Clicks go through FontClickListener, which
 * updates selectedIndex, passes the typeface to the EditorCallback host and rebinds the rows so
 * the accent color follows the selection.
 */
package app.picker;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmera.mememaker.R;

import app.databinding.AdapterFontBindingBase;

import java.util.ArrayList;

public class FontAdapter extends RecyclerView.Adapter {
    public Context context;
    public EditorCallback listener;
    /**
     * Paths are relative to the assets folder. typefaces is built from this array in the same
     * order, so a row's position is also its index here.
     */
    public String[] fontPaths = new String[] {"fonts/roboto_regular.ttf",
            "fonts/agent_orange.ttf",
            "fonts/airplanes_in_the_night_sky_personal.ttf",
            "fonts/aka_potsley.ttf",
            "fonts/alfabetix.ttf",
            "fonts/anna_regular.ttf",
            "fonts/atomic_bomb.ttf",
            "fonts/austie_bost_blueberry_muffins.ttf",
            "fonts/bastard.ttf",
            "fonts/blank.ttf",
            "fonts/blessed_day_personal.ttf",
            "fonts/bring_tha_noize_personal.ttf",
            "fonts/cajun_boogie_personal.ttf",
            "fonts/chipperfield_and_bailey.ttf",
            "fonts/dampf_platzs_solid.ttf",
            "fonts/data_control_personal.ttf",
            "fonts/dodger_personal.ttf",
            "fonts/freebooter_script.ttf",
            "fonts/hanging_by_a_thread_personal.ttf",
            "fonts/hardkaze_personal.ttf",
            "fonts/honey_script_semi_bold.ttf",
            "fonts/liquidism.ttf",
            "fonts/mickey.ttf",
            "fonts/myriad_pro_bold.ttf",
            "fonts/old_english.ttf",
            "fonts/oliver_tue_les_fourmis_personal.ttf",
            "fonts/perpetua.ttf",
            "fonts/rapscallion.ttf",
            "fonts/vanilla_whale.ttf",
            "fonts/vinque.ttf",
            "fonts/wedding_nightmares_personal.ttf",
            "fonts/zipper_blues_outline.ttf"};
    /**
     * The first path is highlighted before any click, but only the highlight is set; the host's
     * setFont is not called for it.
     */
    public int selectedIndex = 0;
    public ArrayList<Typeface> typefaces;

    public FontAdapter(Context context) {
        this.context = context;
        // The Context must implement EditorCallback, or this cast throws ClassCastException during
        // construction.
        listener = (EditorCallback)context;
        setHasStableIds(true);
        // Every font is decoded here once at construction, so binding a row never reads an asset.
        typefaces = new ArrayList<Typeface>();
        for (int i = 0; i < fontPaths.length; i++) {
            typefaces.add(Typeface.createFromAsset(context.getAssets(), fontPaths[i]));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AdapterFontBindingBase binding = DataBindingUtil.inflate(LayoutInflater
                        .from(parent.getContext()),
                R.layout.adapter_font,
                parent, false);
        return new FontViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        FontViewHolder holder = (FontViewHolder) viewHolder;
        holder.binding.fontText.setTypeface(typefaces.get(position));
        // FontClickListener keeps this adapter and the bound position, so a tap can update the
        // selection and notify the host.
        holder.itemView.setOnClickListener(new FontClickListener(this, position));
        holder.setIsRecyclable(false);
        if (selectedIndex == position) {
            // The selected row is drawn in the accent color and every other row in the regular
            // icon text color, resolved from resources on each bind.
            holder.binding.fontText.setTextColor(context.getResources().getColor(R.color.colorAccent));
        }
        else {
            holder.binding.fontText.setTextColor(context.getResources().getColor(R.color.icon_text_color));
        }
    }

    @Override
    public int getItemCount() {
        // This equals fontPaths.length, because the constructor adds one typeface per path.
        return typefaces.size();
    }

    public class FontViewHolder extends RecyclerView.ViewHolder {
        public AdapterFontBindingBase binding;
        public FontViewHolder(AdapterFontBindingBase binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

/*
 * Binds the picker's city rows beneath the headers that HeaderRecyclerAdapter places. Each row
 * shows the city's name. It shows the pinyin letter only when the letter differs from the row
 * above. A tap on the name goes to the base class's cityPickListener.
 */
package app.ads.nativead.template.citypicker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.ads.nativead.template.citypicker.R;
import app.ads.nativead.template.citypicker.model.City;
import app.ads.nativead.template.citypicker.views.recycler.HeaderRecyclerAdapter;

/** The city list: each city's name, under its index letter where a new letter starts (in the accent colour). */
public class CityListAdapter extends HeaderRecyclerAdapter {
    /**
     * Public and read on each bind; whoever replaces or edits it must notify the adapter.
     */
    public List<City> items = new ArrayList<>();
    private final Context context;
    private final int accentColor;

    public CityListAdapter(Context context, int accentColor) {
        this.context = context;
        this.accentColor = accentColor;
    }

    @Override
    public int getContentCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.city_picker_item, parent, false);
        // ViewHolder is abstract, so an empty anonymous subclass wraps the inflated row.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindContentHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The position here already has the headers taken off by the base adapter.
        City city = items.get(position);
        TextView letter = holder.itemView.findViewById(R.id.city_item_letter);
        TextView name = holder.itemView.findViewById(R.id.city_item_name);
        // Pinyin A, A, B at 0, 1, 2 shows a letter at 0 and 2 only; a null pinyin counts as new
        // but is then hidden.
        boolean newLetter = position == 0 || city.pinyin == null
                || !city.pinyin.equals(items.get(position - 1).pinyin);
        letter.setVisibility(newLetter && city.pinyin != null ? View.VISIBLE : View.GONE);
        letter.setText(city.pinyin);
        letter.setTextColor(accentColor);
        name.setText(city.name);
        // The listener is read at tap time, so it may be set after binding.
        name.setOnClickListener(v -> {
            if (cityPickListener != null) cityPickListener.selectCity(city);
        });
    }
}

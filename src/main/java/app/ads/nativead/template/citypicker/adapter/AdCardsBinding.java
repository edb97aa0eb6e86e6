/*
 * Suggests cities from the list it is given as the user types. The Filter scans every city off the
 * main thread for the lowercased text. It then swaps its match list into `shown` and refreshes the
 * adapter, and the count, items and views then read from `shown`. The list starts empty, so
 * nothing shows until a filter has run.
 */
package app.ads.nativead.template.citypicker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.ads.nativead.template.citypicker.db.CityDbHelper;
import app.ads.nativead.template.citypicker.model.City;

/** The search box's suggestions: the cities whose name, letters or index letter hold the typed text. */
public class AdCardsBinding extends BaseAdapter implements Filterable {
    private final Context context;
    private final List<City> cities;
    private final CityDbHelper dbHelper;
    /**
     * Replaced whole by each publishResults, never edited in place; empty before the first filter.
     */
    private List<City> shown = new ArrayList<>();

    public AdCardsBinding(Context context, List<City> cities, CityDbHelper dbHelper) {
        this.context = context;
        // A null list is taken as empty, so filtering finds nothing instead of failing.
        this.cities = cities == null ? new ArrayList<>() : cities;
        this.dbHelper = dbHelper;
    }

    @Override
    public int getCount() {
        return shown.size();
    }

    @Override
    public City getItem(int position) {
        return shown.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the place in the current matches, so the same city can get another id after a
        // new filter.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused only when it is a TextView; otherwise a one-line dropdown row
        // is inflated.
        TextView view = convertView instanceof TextView ? (TextView) convertView : (TextView) LayoutInflater.from(context)
                .inflate(android.R.layout.simple_dropdown_item_1line, parent, false);
        view.setText(getItem(position).name);
        return view;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<City> found = new ArrayList<>();
                // Null or empty text gives no matches at all, so clearing the box empties the
                // list.
                if (constraint != null && constraint.length() > 0) {
                    // Lowercased with Locale.ROOT, like every field in contains, so the match
                    // ignores case the same way in any device locale; "Ab" becomes "ab" and
                    // matches letters "xAB".
                    String key = constraint.toString().toLowerCase(Locale.ROOT);
                    for (City city : cities) {
                        // A city is added once even when several of its fields match.
                        if (contains(city.name, key) || contains(city.letters, key) || contains(city.pinyin, key)) {
                            found.add(city);
                        }
                    }
                }
                FilterResults results = new FilterResults();
                results.values = found;
                results.count = found.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the main thread, so the list the adapter reads changes only here.
                shown = (List<City>) results.values;
                notifyDataSetChanged();
            }

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                // The text a picked suggestion turns into is the city's name.
                return ((City) resultValue).name;
            }
        };
    }

    private static boolean contains(String value, String key) {
        // A null field never matches.
        return value != null && value.toLowerCase(Locale.ROOT).contains(key);
    }
}

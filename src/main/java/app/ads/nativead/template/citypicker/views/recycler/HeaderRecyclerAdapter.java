/*
 * Adds headers before the content items of a RecyclerView. Positions below getHeaderCount are
 * headers, and the rest go to the subclass shifted down by that count. For example, 2 headers and
 * 5 items give 7 rows, and row 3 binds content item 1.
 */
package app.ads.nativead.template.citypicker.views.recycler;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.nativead.template.citypicker.views.recycler.listener.CityPickListener;

/**
 * A list adapter with header views above its items: {@link #headerViews} maps a view type (10000 and up) to the
 * header shown at that place; a tap on an item is told to {@link #cityPickListener}.
 */
public abstract class HeaderRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Keys come back sorted by keyAt, so headers show in ascending key order; a key of 0 would
     * clash with the content type.
     */
    public final SparseArrayCompat<View> headerViews = new SparseArrayCompat<>();
    public CityPickListener cityPickListener;

    public int getHeaderCount() {
        return headerViews.size();
    }

    public abstract int getContentCount();

    public abstract RecyclerView.ViewHolder onCreateContentHolder(@NonNull ViewGroup parent);

    public abstract void onBindContentHolder(@NonNull RecyclerView.ViewHolder holder, int position);

    @Override
    public int getItemCount() {
        return getHeaderCount() + getContentCount();
    }

    @Override
    public int getItemViewType(int position) {
        // Every content row shares type 0.
        return position < getHeaderCount() ? headerViews.keyAt(position) : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View header = headerViews.get(viewType);
        if (header != null) {
            // The stored header view becomes the holder's row itself, so it is never inflated or
            // rebound.
            return new RecyclerView.ViewHolder(header) {
            };
        }
        return onCreateContentHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Header rows are skipped; they keep the content they were given.
        if (position >= getHeaderCount()) onBindContentHolder(holder, position - getHeaderCount());
    }
}

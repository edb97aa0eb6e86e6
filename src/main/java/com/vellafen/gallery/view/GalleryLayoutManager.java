package com.vellafen.gallery.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The gallery's list layout: it tells an {@link OnItemSelectedListener} which item has come to rest in its
 * middle. Only the listener type is held here, as the gallery's listeners implement it.
 */
public class GalleryLayoutManager {

    /** Told of the item that has been selected in the gallery's list. */
    public interface OnItemSelectedListener {
        void onItemSelected(RecyclerView recyclerView, View item, int position);
    }
}

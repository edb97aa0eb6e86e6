package com.vellafen.gallery.view;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The gallery's list layout: a horizontal list whose items snap to its middle; once the list comes to rest it tells
 * an {@link OnItemSelectedListener} which item is in the middle ({@link #getSelectedPosition()}).
 */
public class GalleryLayoutManager extends LinearLayoutManager {

    /** Told of the item that has been selected in the gallery's list. */
    public interface OnItemSelectedListener {
        void onItemSelected(RecyclerView recyclerView, View item, int position);
    }

    private final LinearSnapHelper snapHelper = new LinearSnapHelper();
    private int selectedPosition = 0;
    private OnItemSelectedListener onItemSelectedListener;

    public GalleryLayoutManager(Context context) {
        super(context, RecyclerView.HORIZONTAL, false);
    }

    /** Lays out the list with this manager and follows its scrolling to find the selected item. */
    public void attach(RecyclerView recyclerView, int selectedPosition) {
        this.selectedPosition = Math.max(0, selectedPosition);
        recyclerView.setLayoutManager(this);
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return;
                View middle = snapHelper.findSnapView(GalleryLayoutManager.this);
                if (middle == null) return;
                int position = getPosition(middle);
                if (position == GalleryLayoutManager.this.selectedPosition) return;
                GalleryLayoutManager.this.selectedPosition = position;
                if (onItemSelectedListener != null) onItemSelectedListener.onItemSelected(rv, middle, position);
            }
        });
        scrollToPosition(this.selectedPosition);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }
}

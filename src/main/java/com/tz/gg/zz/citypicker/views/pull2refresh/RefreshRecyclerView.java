/*
 * Builds its own view tree in the constructor: a SwipeRefreshLayout fills this frame and a
 * RecyclerView fills that layout. Callers set up the list through the layout-manager and adapter
 * setters or getRecyclerView, and drive refreshing through the public refreshLayout. The click
 * listener is kept here and copied onto the current adapter, so setAdapter and
 * setOnItemClickListener work in either order.
 */
package com.tz.gg.zz.citypicker.views.pull2refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ads.nativead.template.citypicker.views.recycler.HeaderRecyclerAdapter;
import app.ads.nativead.template.citypicker.views.recycler.listener.CityPickListener;

/** A list under a pull-to-refresh layout ({@link #refreshLayout}); its adapter shows header views above the items. */
public class RefreshRecyclerView extends FrameLayout {
    public final SwipeRefreshLayout refreshLayout;
    private final RecyclerView recyclerView;
    private HeaderRecyclerAdapter adapter;
    private CityPickListener listener;

    public RefreshRecyclerView(Context context) {
        this(context, null);
    }

    public RefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshLayout = new SwipeRefreshLayout(context);
        recyclerView = new RecyclerView(context);
        refreshLayout.addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(refreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public void setAdapter(HeaderRecyclerAdapter adapter) {
        this.adapter = adapter;
        // Copies the stored listener, possibly null, so a listener set before the adapter still
        // reaches it.
        adapter.cityPickListener = listener;
        recyclerView.setAdapter(adapter);
    }

    public HeaderRecyclerAdapter getAdapter() {
        return adapter;
    }

    /** Taps on the list's cities are told to the listener. */
    public void setOnItemClickListener(CityPickListener listener) {
        this.listener = listener;
        // Before setAdapter there is no adapter, so the listener waits in the field until one is
        // set.
        if (adapter != null) adapter.cityPickListener = listener;
    }
}

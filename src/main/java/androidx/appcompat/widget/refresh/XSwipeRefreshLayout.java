package androidx.appcompat.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import StringPool.widget.text.callback.CancelCallback;

/**
 * A pull-to-refresh layout that also loads more: when its list is scrolled to the end while the state is NORMAL,
 * the state turns LOADING and the load listener is called; the page sets NORMAL or NO_MORE when the page arrives.
 */
public class XSwipeRefreshLayout extends SwipeRefreshLayout {

    public enum LoadState { NORMAL, LOADING, NO_MORE }

    private LoadState loadState = LoadState.NORMAL;
    private CancelCallback onLoadListener;
    private RecyclerView watched;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0 && !recyclerView.canScrollVertically(1)) loadMore();
        }
    };

    public XSwipeRefreshLayout(Context context) {
        super(context);
    }

    public XSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadState getLoadState() {
        return loadState;
    }

    public void setLoadState(LoadState state) {
        loadState = state;
    }

    public void setOnLoadListener(CancelCallback listener) {
        onLoadListener = listener;
        watchList();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        watchList();
    }

    /** Asks the listener for the next page unless a load runs, a refresh runs or there is no more. */
    public void loadMore() {
        if (loadState != LoadState.NORMAL || isRefreshing() || onLoadListener == null) return;
        loadState = LoadState.LOADING;
        onLoadListener.onCancel();
    }

    private void watchList() {
        if (watched != null) return;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof RecyclerView) {
                watched = (RecyclerView) getChildAt(i);
                watched.addOnScrollListener(scrollListener);
                return;
            }
        }
    }
}

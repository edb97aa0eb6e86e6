/*
 * Swipe-to-refresh listener that calls the owning fragment's loadNews on each pull gesture,
 * holding only the fragment reference it was given.
 */
package app.feed.ui.refresh;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 下拉刷新时重新加载数据。
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final NewsSingleFragment owner;

    public RefreshListener(NewsSingleFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onRefresh() {
        NewsSingleFragment owner = this.owner;
        NewsSingleFragment.Factory companion = NewsSingleFragment.Companion;
        owner.loadNews();
    }
}

/*
 * Scroll listener for a news feed list that asks the presenter for more items at the bottom and
 * toggles pull-to-refresh.
 */
package app.ad.loader

import androidx.recyclerview.widget.RecyclerView
import app.ad.loader.databinding.NewsFeedListBinding
import app.kits.core.widget.recycler.loadmore.LoadMoreAdapter

class LoadMoreScrollListener(
    view: RecyclerView,
    val fragment: NewsFeedListFragment<*>,
    adapter: LoadMoreAdapter
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // This runs on every scroll callback while the bottom is reached, so loadMore(false) can
        // be requested several times in a row.
        if (!recyclerView.canScrollVertically(1)) {
            fragment.presenter.loadMore(false)
        }
        // Pull-to-refresh only while the list is scrolled to the top
        val swipeRefreshLayout = (fragment.requireBinding() as NewsFeedListBinding).swipeRefreshLayout
        swipeRefreshLayout.isEnabled = !recyclerView.canScrollVertically(-1)
    }
}

/*
 * Connects the swipe-to-refresh gesture to the owning PageFragment's view model by calling
 * refresh(true) on every pull.
 */
package app.ad.loader

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class RefreshListener(private val owner: PageFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        owner.viewModel.refresh(true)
    }
}

/*
 * Builds the news feed's ViewPager2 pages from a channel list. The page count is the list's size,
 * and each position makes a fresh page from that channel's title and id.
 */
package app.ad.loader

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ads.config.AppConfig
import app.feed.ui.refresh.NewsSingleFragment
import app.model.pair.StringPair

/** The news feed's pages: one channel list ([NewsSingleFragment], by the channel's title and id) a channel. */
class ItemPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    val items: List<StatusInfo>,
    @Suppress("UNUSED_PARAMETER") activityProvider: () -> FragmentActivity,
    @Suppress("UNUSED_PARAMETER") settings: AppConfig,
    @Suppress("UNUSED_PARAMETER") preload: Boolean,
) : FragmentStateAdapter(fragmentManager, lifecycle) {
    /**
     * An empty channel list gives no pages at all.
     */
    override fun getItemCount(): Int = items.size

    /**
     * Position runs from 0 to getItemCount() - 1; with three channels, position 2 makes the page
     * of items[2].
     */
    override fun createFragment(position: Int): Fragment =
        NewsSingleFragment.newInstance(StringPair(items[position].title, items[position].id))
}

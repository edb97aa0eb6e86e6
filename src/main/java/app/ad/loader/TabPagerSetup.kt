/*
 * Wires the fragment's ViewPager and TabLayout together and attaches an adapter created by the
 * host. Page changes update the tab strip through TabLayoutPageListener and dispatch an analytics
 * event with the selected item's id and title. Tab selections move the pager through
 * PagerTabSelectedListener. Because of this two-way link, host.binding must be a
 * TabNewsFeedListBinding when run executes.
 */
package app.ad.loader

import app.lifecycle2.EventDispatcher
import app.news.client.feature.feed.databinding.TabNewsFeedListBinding
import support.stream.core.function.ItemSink as Consumer

class TabPagerSetup(val host: NewsFeedFragment) : Runnable {
    override fun run() {
        val client = host.createAdapter()
        val viewPager = (host.binding as TabNewsFeedListBinding).viewPager
        viewPager.adapter = client
        val tabLayout = (host.binding as TabNewsFeedListBinding).tabLayout
        val callbackPager = (host.binding as TabNewsFeedListBinding).viewPager
        // Called with the selected page position; null positions and a null adapter produce no
        // event.
        val onPageSelected = Consumer<Int?> { position ->
            if (position != null) {
                val index: Int = position
                if (client != null) {
                    // The pager position is used directly as an index into the adapter's items, so
                    // it must stay within that list.
                    val item = client.items[index]
                    EventDispatcher.dispatchEvent(
                        O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 13),
                        mapOf(
                            O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 121) to item.id,
                            O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 208) to item.title
                        )
                    )
                }
            }
        }
        callbackPager.registerOnPageChangeCallback(TabLayoutPageListener(tabLayout, onPageSelected))
        val selectionPager = (host.binding as TabNewsFeedListBinding).viewPager
        // This listener drives the pager from tab taps, the reverse of the page callback above.
        tabLayout.addOnTabSelectedListener(PagerTabSelectedListener(selectionPager))
    }
}

package app.ad.loader

import app.lifecycle2.EventDispatcher
import app.ad.loader.databinding.NewsFeedBinding
import io.reactivex.rxjava3.functions.Consumer

class TabPagerSetup(val host: NewsFeedFragment) : Runnable {
    override fun run() {
        val client = host.pagerAdapter()
        val viewPager = (host.binding as NewsFeedBinding).viewPager
        viewPager.adapter = client
        val tabLayout = (host.binding as NewsFeedBinding).tabLayout
        val callbackPager = (host.binding as NewsFeedBinding).viewPager
        val onPageSelected = Consumer<Int?> { position ->
            if (position != null) {
                val index: Int = position
                if (client != null) {
                    val item = client.items[index]
                    EventDispatcher.dispatchEvent(
                        O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 13),
                        oOO0oo0.oOo00Oo.oOo00Oo.oOOoooOo.oOOoooOo.O000O00O(
                            O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 121) to item.code,
                            O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 208) to item.name
                        )
                    )
                }
            }
        }
        callbackPager.registerOnPageChangeCallback(TabPageChangeCallback(tabLayout, onPageSelected))
        val selectionPager = (host.binding as NewsFeedBinding).viewPager
        tabLayout.addOnTabSelectedListener(PagerTabSelectedListener(selectionPager))
    }
}

/*
 * Rebuilds NewsFeedFragment's tab strip from a loaded list of StatusInfo entries, one text tab per
 * successful entry. It then hands the filtered list to the fragment, queues TabPagerSetup through
 * FragmentTasks and hides the loading state. Elements that are not StatusInfo fail the cast.
 */
package app.ad.loader

import androidx.core.content.ContextCompat
import app.ad.common.FeedLogs
import app.news.client.feature.feed.databinding.TabNewsFeedListBinding
import app.base.tasks.core.fragment.scope.FragmentTasks
import com.tz.gg.kits.textscale.TextScaleTextView
import io.reactivex.rxjava3.functions.Consumer

class FeedItemsConsumer(val fragment: NewsFeedFragment) : Consumer<Any> {
    override fun accept(o: Any) {
        val items = o as List<*>
        val logger = FeedLogs.logger()
        // Decodes the inline-encoded log label
        val bytes = ByteArray(20)
        for (index in 19 downTo 1) {
            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
        }
        bytes[0] = (175 xor bytes[0].toInt()).toByte()
        logger.debug(String(bytes, Charsets.UTF_8) + ' ' + items.size)

        val tabLayout = (fragment.requireBinding() as TabNewsFeedListBinding).tabLayout
        // Clearing first keeps repeated emissions from stacking duplicate tabs.
        tabLayout.removeAllTabs()
        // Entries with isSuccess false get no tab and are left out of the fragment's list.
        val enabledItems = ArrayList<StatusInfo>()
        for (item in items) {
            if ((item as StatusInfo).isSuccess) {
                enabledItems.add(item)
            }
        }

        for (item in enabledItems) {
            val tab = tabLayout.newTab()
            val context = fragment.requireContext()
            val title = item.title
            val textView = TextScaleTextView(context)
            val scaler = textView.scaler
            scaler.baseTextSize = 18.0f
            scaler.sizeUnit = 1
            // Unit 1 is dip in TypedValue, so with a scale of 1.2 the title is 21.6dp.
            scaler.textView.setTextSize(1, scaler.scale * 18.0f)
            textView.text = title
            textView.setTextColor(ContextCompat.getColorStateList(context, R.color.lsc__news_title_color))
            tab.setCustomView(textView)
            tabLayout.addTab(tab)
        }

        // Both the field and the atomic pendingItems are set before TabPagerSetup is queued, so it
        // can read them.
        fragment.items = enabledItems
        fragment.pendingItems.getAndSet(enabledItems)
        val itemsConsumer = TabPagerSetup(fragment)
        FragmentTasks.of(fragment).execute(itemsConsumer)
        fragment.hideLoading(false, null)
    }
}

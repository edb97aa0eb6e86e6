/*
 * Loads the news list for a tab and writes it to the owner's view model. Cached data is returned
 * only for type 0, and only when the current tab equals the prefetch mode and the cache is not
 * empty. In every other case loadNewsPage(type) is called.
 */
package app.news.hot.tabs

import app.crypto.xor.StringDecoder
import app.func.ApiResult
import app.news.cache.NewsCacheManager
import app.news.cache.NewsLoadManager
import app.nav.fragment.ComponentHub
import java.util.Objects

suspend fun loadTab(owner: EarningsSnapshot) {
        val config = owner.config
        val type = owner.type
        // Fails with a NullPointerException when config is null, even though config is not read
        // again.
        Objects.requireNonNull(config)

        // Cached tab data is only served for type 0 when the current tab matches the loader's mode
        val currentTabId = NewsCacheManager.getInstance().currentTabId
        val defaultId = NewsLoadManager.getInstance().getPrefetchMode()
        val result =
            if (currentTabId == defaultId) {
            Objects.requireNonNull(ComponentHub.getInstance())
            when (type) {
                0 -> {
                    val tabData = NewsCacheManager.getInstance().tabCache
                    // An empty or null cache for type 0 falls through to loadNewsPage(0), just
                    // like the other types.
                    if (!tabData.isNullOrEmpty()) {
                        ApiResult(
                            0, StringDecoder.decode(byteArrayOf(), 217),
                            tabData
                        )
                    } else {
                        NewsLoadManager.getInstance().getCacheManager().loadNewsPage(type)
                    }
                }

                else -> NewsLoadManager.getInstance().getCacheManager().loadNewsPage(type)
            }
        } else {
            NewsLoadManager.getInstance().getCacheManager().loadNewsPage(type)
        }
        // The list is replaced whether the result came from the cache or from the loader.
        owner.viewModel.newsList.value = result
    }

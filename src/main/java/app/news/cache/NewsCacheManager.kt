/*
 * Keeps an in-memory copy of the tab list and the first page of news for one tab id, both fetched
 * through NewsLoadManager. load() reads the prefetch mode and skips all work when that mode is
 * already current and the load time stored in PrefsStore is within ComponentHub's timeout.
 * Otherwise it fetches the tabs through cacheTab, then the news for the first tab's key through
 * cache, and on success stores the current time. The loading flag is held for the duration of
 * load(), so the callback overload ignores requests made while a load is running.
 */
package app.news.cache

import app.crypto.suffix.SuffixDecoder as AppendDecoder
import app.crypto.text.TextDecoder
import app.crypto.xor.ByteStringDecoder
import app.func.Consumer
import app.network.client.launchOnMain
import app.nav.fragment.TagKey
import app.nav.fragment.ComponentHub
import app.model.pair.NavEntry as NewsItem
import app.model.pair.StringPair as NewsTab
import app.storage.prefs.PrefsStore
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 新闻缓存管理器
 */
class NewsCacheManager private constructor() {
    
    private var cacheKey: String? = null
    var tabCache: List<NewsTab>? = null
    private var newsCache: List<NewsItem>? = null
    /**
     * Starts at -1, so the cache-reuse checks fail until a load succeeds, unless getPrefetchMode
     * itself returns -1.
     */
    var currentTabId = -1
    private val loading = AtomicBoolean(false)
    
    companion object {
        init {
            ByteStringDecoder.decode(byteArrayOf(), 43)
            TextDecoder.decode(byteArrayOf(), 139)
        }

        @get:JvmName("instanceValue")
        val instance: NewsCacheManager by lazy { NewsCacheManager() }

        fun getInstance(): NewsCacheManager = instance
    }
    
    /**
     * 加载缓存
     */
    suspend fun load(): Boolean {
        var success = false
        TagKey.debug(
            ByteStringDecoder.decode(byteArrayOf(), 228),
            ByteStringDecoder.decode(byteArrayOf(), 61)
        )
        loading.set(true)
        
        val mode = NewsLoadManager.getInstance().getPrefetchMode()
        
        // 检查是否需要更新
        val now = Date().time
        val lastLoadKey = ByteStringDecoder.decode(byteArrayOf(), 103)
        // A missing stored time reads as 0, so elapsed becomes the full epoch time in milliseconds
        // and the first run counts as stale.
        val lastLoad = PrefsStore.prefs.getLong(lastLoadKey, 0L)
        val elapsed = now - lastLoad
        val window = ComponentHub.getInstance().timeoutMillis
        
        // For example, with mode 2, currentTabId 2, elapsed 30000 and window 60000, nothing is
        // fetched and success stays false even though the cache is fresh.
        if (mode == currentTabId && elapsed < window) {
            TagKey.warn(
                ByteStringDecoder.decode(byteArrayOf(), 135),
                AppendDecoder.decode(
                    byteArrayOf(), 199,
                    StringBuilder()
                        .append(TextDecoder.decode(byteArrayOf(), 73)).append(elapsed)
                        .append(TextDecoder.decode(byteArrayOf(), 144)).append(window)
                )
            )
        } else {
            val entries = cacheTab(mode)
            if (entries.isNullOrEmpty()) {
                TagKey.warn(
                    TextDecoder.decode(byteArrayOf(),
                        199
                    ),
                    TextDecoder.decode(byteArrayOf(),
                        89
                    )
                )
            } else {
                // Only the first tab is used, and its second component is the key handed to cache.
                val tabKey = entries[0].second
                
                val result = cache(mode, tabKey)
                if (!result.isNullOrEmpty()) {
                    // currentTabId moves only after news arrives, so a failed fetch keeps the
                    // previous id and cached lists.
                    currentTabId = mode
                    val cacheTime = Date().time
                    PrefsStore.put(
                        TextDecoder.decode(byteArrayOf(),
                            95
                        ),
                        cacheTime
                    )
                    success = true
                }
            }
        }
        
        loading.set(false)
        TagKey.debug(
            ByteStringDecoder.decode(byteArrayOf(), 51),
            TextDecoder.decode(byteArrayOf(), 63) + success
        )
        return success
    }
    
    /**
     * 加载新闻列表缓存
     */
    suspend fun cache(tabId: Int, tabKey: String): List<NewsItem>? {
        // Reuse depends only on the id and never compares cacheKey, so a different tabKey under
        // the same id returns the stored list.
        val cached = if (tabId == currentTabId) newsCache else null
        if (cached != null) {
            return cached
        }
        
        val entries = NewsLoadManager.getInstance().loadNews(tabKey, 1).value
        // A null or empty result leaves the earlier cache in place but is still returned to the
        // caller.
        if (!entries.isNullOrEmpty()) {
            cacheKey = tabKey
            newsCache = entries
        }
        
        return entries
    }
    
    /**
     * 加载Tab列表缓存
     */
    suspend fun cacheTab(tabId: Int): List<NewsTab>? {
        val cached = if (tabId == currentTabId) tabCache else null
        if (cached != null) {
            return cached
        }
        
        val loader = NewsLoadManager.getInstance()
        ComponentHub.getInstance()
        val entries = loader.getCacheManager().loadNewsPage(0).value
        if (!entries.isNullOrEmpty()) {
            tabCache = entries
        }
        
        return entries
    }
    
    /**
     * 异步加载
     */
    fun load(callback: Consumer<Boolean>?) {
        // When a load is already running, the callback is never invoked for this request.
        if (loading.get()) {
            TagKey.debug(
                ByteStringDecoder.decode(byteArrayOf(), 78),
                ByteStringDecoder.decode(byteArrayOf(), 201)
            )
            return
        }
        
        // A null callback is allowed; the load still runs and its result is dropped.
        launchOnMain {
            val success = load()
            callback?.accept(success)
        }
    }
}

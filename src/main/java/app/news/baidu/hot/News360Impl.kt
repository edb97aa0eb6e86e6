/*
 * Supplies news data: a category list, per-category feeds and a hot-news list, fetched with
 * blocking API calls on the IO dispatcher, plus optional saving and reading of a per-category
 * history cache. Each network method first reads the current route from ComponentHub and returns
 * an ApiResult with code 1, without any request, when there is no route or it does not match 0.
 * Feed and hot-news responses share toNewsResult, which turns each News into a NavEntry holding a
 * NewsItemBinder that later attaches click handling to the views it receives. History calls only
 * do work while ComponentHub reports resumable.
 */
package app.news.baidu.hot

import android.content.Context
import android.view.View
import app.crypto.text.TextDecoder
import app.crypto.xor.StringDecoder
import app.func.ApiResult
import app.func.Consumer as NavEntryCallback
import app.nav.fragment.TagKey
import app.nav.fragment.ComponentHub
import app.log.tree.TagLogger
import app.model.pair.NavEntry
import app.model.pair.TransitionViews as NewsViewHolder
import app.model.pair.StringPair
import app.network.client.ApiClient
import app.news.api.NewsApi
import app.news.baidu.hot.NewsCacheWriter
import app.news.source.NewsDataSource
import app.storage.prefs.AppContext
import app.storage.prefs.FileManager
import com.vellafen.apiimpl.news.entity.HttpResponseWarp
import com.vellafen.apiimpl.news.entity.News
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

internal class News360Impl : NewsDataSource {
    companion object {
        /**
         * Single shared instance, created on the first read of value.
         */
        val instanceLazy = lazy { News360Impl() }

        init {
            StringDecoder.decode(byteArrayOf(), 195)
        }

        /**
         * Lets member code write api; the first access builds the service through apiLazy.
         */
        private val News360Impl.api get() = apiLazy.value
    }

    /**
     * The file name is the hash of the category name, inside a subfolder of the external cache
     * directory; a null category hashes the empty string, so all null categories share one file.
     */
    fun getCacheFile(cateName: String?): File {
            val name = FileManager.hashHex(cateName ?: "")
            val dir = FileManager.getExternalCacheDirectory(AppContext.context)
            return File(File(dir, TextDecoder.decode(byteArrayOf(), 123)), name)
    }

    val apiLazy = lazy {
        ApiClient.createService(StringDecoder.decode(byteArrayOf(), 113).ifEmpty { System.getProperty("news.server", "http://localhost/") }, NewsApi::class.java, null)
    }

    /**
     * Returns false when caching is disabled or news is null; otherwise returns what writeToCache
     * reports, run on the IO dispatcher. The log line records the flag and the list size, 0 for
     * null.
     */
    override suspend fun saveHistory(cateName: String?, news: List<NavEntry>?): Boolean {
        val enabled = ComponentHub.instance.resumable
        TagKey.info(
            TextDecoder.decode(byteArrayOf(), 132),
            "${StringDecoder.decode(byteArrayOf(), 182)}$enabled${StringDecoder.decode(byteArrayOf(), 181)}${news?.size ?: 0}"
        )
        if (enabled) {
            return news?.let {
                withContext(Dispatchers.IO) {
                    NewsCacheWriter(it, this@News360Impl, cateName ?: "").writeToCache()
                }
            } ?: false
        }

        return false
    }

    /**
     * Returns null while caching is disabled; otherwise ReadCacheLambda reads the cache on the IO
     * dispatcher, with a null category treated as "".
     */
    override suspend fun readHistory(cateName: String?): List<NavEntry>? {
        val enabled = ComponentHub.instance.resumable
        TagKey.info(StringDecoder.decode(byteArrayOf(), 65), TextDecoder.decode(byteArrayOf(), 100) + enabled)
        if (enabled) {
            return withContext(Dispatchers.IO) {
                ReadCacheLambda(this@News360Impl, cateName ?: "").invoke()
            }
        }

        return null
    }

    override suspend fun loadNewsPage(type: Int): ApiResult<List<StringPair>> {
        return withContext(Dispatchers.IO) {
            val config = ComponentHub.instance.currentRoute
            if (config == null) {
                return@withContext ApiResult(1, StringDecoder.decode(byteArrayOf(), 83))
            }
            if (!config.matches(0)) {
                return@withContext ApiResult(1, TextDecoder.decode(byteArrayOf(), 139))
            }

            // A thrown error is printed and treated like a missing body, so it ends in the code 1
            // result below.
            val result = try {
                api.fetchNewsCategories(config.title, config.subtitle, config.icon, config.color, config.badge).execute().body()
            } catch (ignore: Throwable) {
                ignore.printStackTrace()
                null
            }
            if (result?.data.isNullOrEmpty()) {
                return@withContext ApiResult(1, TextDecoder.decode(byteArrayOf(), 231))
            }

            var list = mutableListOf<StringPair>()
            // Only available entries become name/c pairs, so success can carry an empty list; for
            // example, three entries with one available yield one pair.
            result?.data?.forEach {
                if (it.available) {
                    list.add(StringPair(it.name, it.c))
                }
            }

            return@withContext ApiResult(0, StringDecoder.decode(byteArrayOf(), 217), list)
        }
    }

    override suspend fun loadNewsFeed(cateId: String, type: Int): ApiResult<List<NavEntry>> {
        return withContext(Dispatchers.IO) {
            val config = ComponentHub.instance.currentRoute
            if (config == null) {
                return@withContext ApiResult(1, TextDecoder.decode(byteArrayOf(), 62))
            }
            if (!config.matches(0)) {
                return@withContext ApiResult(1, StringDecoder.decode(byteArrayOf(), 178))
            }

            val result = try {
                // Same route checks as above; cateId is passed between the subtitle and icon
                // arguments.
                api.fetchMessages(config.title, config.subtitle, cateId, config.icon, config.color, config.badge).execute().body()
            } catch (ignore: Throwable) {
                ignore.printStackTrace()
                null
            }

            return@withContext toNewsResult(result)
        }
    }

    override suspend fun loadHotNews(type: Int): ApiResult<List<NavEntry>> {
        return withContext(Dispatchers.IO) {
            val config = ComponentHub.instance.currentRoute
            if (config == null) {
                return@withContext ApiResult(1, TextDecoder.decode(byteArrayOf(), 117))
            }
            if (!config.matches(0)) {
                return@withContext ApiResult(1, TextDecoder.decode(byteArrayOf(), 180))
            }

            val result = try {
                api.fetchQihooNews(config.title, config.subtitle, config.icon, config.color, config.badge).execute().body()
            } catch (ignore: Throwable) {
                ignore.printStackTrace()
                null
            }

            return@withContext toNewsResult(result)
        }
    }

    /**
     * A null response and a response whose nested data list is null or empty both give code 1.
     */
    private fun toNewsResult(result: HttpResponseWarp<MutableList<News>?>?): ApiResult<List<NavEntry>> {
        if (result == null) {
            return ApiResult(1, StringDecoder.decode(byteArrayOf(), 103))
        }

        val content = result.data?.data

        if (content.isNullOrEmpty()) {
            return ApiResult(1, TextDecoder.decode(byteArrayOf(), 141))
        }

        val outList = mutableListOf<NavEntry>()
        content.forEach {
            val item = NavEntry()
            item.title = it.title
            item.description = ""
            item.source = it.from
            item.category = it.timestamp
            item.tags = it.imageUrls
            item.url = it.url
            item.path = StringDecoder.decode(byteArrayOf(), 34)
            item.callback = NewsItemBinder(item)

            // Type 1 marks entries with at least one image URL; two imageUrls give 1, while null
            // or empty gives 0.
            item.type = if ((item.tags?.size ?: 0) > 0) 1 else 0

            outList.add(item)
        }

        return ApiResult(0, StringDecoder.decode(byteArrayOf(), 217), outList)
    }

    /**
     * Until accept runs, cateName stays "" and context stays the application context.
     */
    class NewsItemBinder(val item: NavEntry) : NavEntryCallback<NewsViewHolder> {
        var cateName: String = ""
        var context: Context = AppContext.context

        /**
         * Stores the holder's transition name and view context before wiring clicks, so the
         * listener and newsCacheLazy see the bound values.
         */
        override fun accept(holder: NewsViewHolder) {
            cateName = holder.transitionName
            context = holder.sharedView.context

            holder.enterViews.forEach {
                // One listener instance is shared by every enter view of this binder.
                it.setOnClickListener(clickListener)
            }
        }

        /**
         * Evaluated once, on first access, with cateName as it is then; if read before accept, it
         * looks up "".
         */
        val newsCacheLazy = lazy {
            ComponentHub.instance.findHandler(cateName)
        }
        val clickListener = ShareClickListener(this)
    }
}

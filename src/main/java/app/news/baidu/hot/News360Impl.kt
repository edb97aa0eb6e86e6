package app.news.baidu.hot

import android.content.Context
import android.view.View
import app.crypto.text.TextDecoder
import app.crypto.xor.StringDecoder
import app.func.ApiResult
import app.lifecycle.NavEntryCallback
import app.log.tree.info
import app.nav.fragment.ComponentHub
import app.log.tree.TagLogger
import app.model.pair.NavEntry
import app.nav.fragment.model.NewsViewHolder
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
        val instanceLazy = lazy { News360Impl() }

        init {
            StringDecoder.decode(byteArrayOf(), 195)
        }

        private val News360Impl.api get() = apiLazy.value

        private fun getCacheFile(cateName: String?): File {
            val name = FileManager.toFile(cateName)
            val dir = FileManager.cacheDir(AppContext.context)
            return File(File(dir, TextDecoder.decode(byteArrayOf(), 123)), name)
        }
    }

    val apiLazy = lazy {
        ApiClient.createService(StringDecoder.decode(byteArrayOf(), 113), NewsApi::class.java, null)
    }

    override suspend fun saveHistory(cateName: String?, news: List<NavEntry>?): Boolean {
        val enabled = ComponentHub.resolveKind().historyEnabled
        TagLogger.tag.info(
            TextDecoder.decode(byteArrayOf(), 132),
            "${StringDecoder.decode(byteArrayOf(), 182)}$enabled${StringDecoder.decode(byteArrayOf(), 181)}${news?.size ?: 0}"
        )
        if (enabled) {
            return news?.let {
                withContext(Dispatchers.IO) {
                    NewsCacheWriter.save(getCacheFile(cateName), it)
                }
            } ?: false
        }

        return false
    }

    override suspend fun readHistory(cateName: String?): List<NavEntry>? {
        val enabled = ComponentHub.resolveKind().historyEnabled
        TagLogger.tag.info(StringDecoder.decode(byteArrayOf(), 65), TextDecoder.decode(byteArrayOf(), 100) + enabled)
        if (enabled) {
            return withContext(Dispatchers.IO) {
                NewsCacheWriter.read(getCacheFile(cateName))
            }
        }

        return null
    }

    override suspend fun loadNewsTab(type: Int): ApiResult<List<StringPair>> {
        return withContext(Dispatchers.IO) {
            val config = ComponentHub.resolveKind().currentConfig()
            if (config == null) {
                return@withContext ApiResult(errno = 1, errmsg = StringDecoder.decode(byteArrayOf(), 83))
            }
            if (!config.matches(0)) {
                return@withContext ApiResult(errno = 1, errmsg = TextDecoder.decode(byteArrayOf(), 139))
            }

            val result = try {
                api.fetchNewsCategories(config.appId, config.appKey, config.deviceId, config.version, config.sign).execute()
            } catch (ignore: Throwable) {
                ignore.printStackTrace()
                null
            }
            if (result?.data.isNullOrEmpty()) {
                return@withContext ApiResult(errno = 1, errmsg = TextDecoder.decode(byteArrayOf(), 231))
            }

            var list = mutableListOf<StringPair>()
            result?.data?.forEach {
                if (it.available) {
                    list.add(StringPair(it.name, it.c))
                }
            }

            return@withContext ApiResult(errno = 0, errmsg = StringDecoder.decode(byteArrayOf(), 217), list)
        }
    }

    override suspend fun loadNews(cateId: String?, type: Int): ApiResult<List<NavEntry>> {
        return withContext(Dispatchers.IO) {
            val config = ComponentHub.resolveKind().currentConfig()
            if (config == null) {
                return@withContext ApiResult(errno = 1, errmsg = TextDecoder.decode(byteArrayOf(), 62))
            }
            if (!config.matches(0)) {
                return@withContext ApiResult(errno = 1, errmsg = StringDecoder.decode(byteArrayOf(), 178))
            }

            val result = try {
                api.fetchMessages(config.appId, config.appKey, cateId, config.deviceId, config.version, config.sign).execute()
            } catch (ignore: Throwable) {
                ignore.printStackTrace()
                null
            }

            return@withContext toNewsResult(result)
        }
    }

    override suspend fun loadSingleNews(type: Int): ApiResult<List<NavEntry>> {
        return withContext(Dispatchers.IO) {
            val config = ComponentHub.resolveKind().currentConfig()
            if (config == null) {
                return@withContext ApiResult(errno = 1, errmsg = TextDecoder.decode(byteArrayOf(), 117))
            }
            if (!config.matches(0)) {
                return@withContext ApiResult(errno = 1, errmsg = TextDecoder.decode(byteArrayOf(), 180))
            }

            val result = try {
                api.fetchQihooNews(config.appId, config.appKey, config.deviceId, config.version, config.sign).execute()
            } catch (ignore: Throwable) {
                ignore.printStackTrace()
                null
            }

            return@withContext toNewsResult(result)
        }
    }

    private fun toNewsResult(result: HttpResponseWarp<MutableList<News>>?): ApiResult<List<NavEntry>> {
        if (result == null) {
            return ApiResult(errno = 1, errmsg = StringDecoder.decode(byteArrayOf(), 103))
        }

        val content = result.data?.data

        if (content.isNullOrEmpty()) {
            return ApiResult(errno = 1, errmsg = TextDecoder.decode(byteArrayOf(), 141))
        }

        val outList = mutableListOf<NavEntry>()
        content.forEach {
            val item = NavEntry()
            item.title = it.title
            item.subtitle = ""
            item.source = it.from
            item.category = it.timestamp
            item.tags = it.imageUrls
            item.url = it.url
            item.path = StringDecoder.decode(byteArrayOf(), 34)
            item.callback = NewsItemBinder(item)

            item.type = if ((item.tags?.size ?: 0) > 0) 1 else 0

            outList.add(item)
        }

        return ApiResult(errno = 0, errmsg = StringDecoder.decode(byteArrayOf(), 217), outList)
    }

    class NewsItemBinder(val item: NavEntry) : NavEntryCallback<NewsViewHolder> {
        var cateName: String = ""
        var context: Context = AppContext.context

        override fun accept(holder: NewsViewHolder) {
            cateName = holder.cateName
            context = holder.view.context

            holder.views.forEach {
                it.setOnClickListener(clickListener)
            }
        }

        val newsCacheLazy = lazy {
            ComponentHub.resolveKind().findHandler(cateName)
        }
        val clickListener = View.OnClickListener {

        }
    }
}

/*
 * Supplies news content through the Baidu mobads native CPU feed. Feed requests move to the IO
 * dispatcher, check that the current route from ComponentHub carries a placement id, then suspend
 * until the listener wrapped around the continuation delivers a result. Loaded lists can be kept
 * in a shared map of weak references, which is read and written only while ComponentHub reports
 * resumable. Page tabs are fixed decoded string pairs, and a user id is generated on first use and
 * stored in PrefsStore.
 */
package app.news.baidu.hot

import text.cipher.StringCipher
import app.crypto.xor.StringDecoder
import app.func.ApiResult
import app.storage.prefs.AppContext
import app.model.pair.NavEntry
import app.model.pair.StringPair
import app.nav.fragment.ComponentHub
import app.news.source.NewsDataSource
import base.config.ui.font.FontSettings
import app.storage.prefs.PrefsStore
import ads.cpu.listener.CpuAdHolder
import com.baidu.mobads.sdk.api.CPUAdRequest
import com.baidu.mobads.sdk.api.CpuLpFontSize
import com.baidu.mobads.sdk.api.MobadsPermissionSettings
import com.baidu.mobads.sdk.api.NativeCPUManager
import java.lang.ref.WeakReference
import java.util.UUID
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BaiduNewsRepository : NewsDataSource {
    companion object {
        /**
         * The second element is the channel that loadHotNews requests.
         */
        val tagPair = StringPair(StringDecoder.decode(byteArrayOf(), 181), StringCipher.decode(byteArrayOf(), 24))

        /**
         * This map is shared by every instance and HashMap is not synchronized. Its weak
         * references let a list be collected once nothing else holds it, so readers must expect
         * null.
         */
        val newsCache = HashMap<String?, WeakReference<List<NavEntry>?>?>()

        /**
         * RepositoryFactory builds the instance on first access, and lazy's default mode
         * synchronizes that creation.
         */
        val instance: BaiduNewsRepository by lazy(RepositoryFactory)

        init {
            StringCipher.decode(byteArrayOf(), 199)
        }
    }

    private object RepositoryFactory : (() -> BaiduNewsRepository) {
        override fun invoke(): BaiduNewsRepository = BaiduNewsRepository()
    }
    /**
     * This runs on each construction, so the SDK gets the device-id and app-list permissions
     * before any request this class makes.
     */
    init {
        MobadsPermissionSettings.setPermissionReadDeviceID(true)
        MobadsPermissionSettings.setPermissionAppList(true)
    }

    /**
     * Nothing is stored unless the hub is resumable and the list is non-null. A repeated key
     * replaces the earlier reference, and the return value reports whether anything was stored.
     */
    override suspend fun saveHistory(key: String?, list: List<NavEntry>?): Boolean {
        var saved = false
        if (ComponentHub.instance.resumable) {
            if (list != null) {
                newsCache.put(key, WeakReference(list))
                saved = true
            }
        }
        return saved
    }

    /**
     * Returns null when the hub is not resumable, when the key is absent, or when the referenced
     * list has already been collected.
     */
    override suspend fun readHistory(key: String?): List<NavEntry>? {
        var history: List<NavEntry>? = null
        if (ComponentHub.instance.resumable) {
            val existing = newsCache.get(key)
            if (existing != null) {
                history = existing.get()
            }
        }
        return history
    }

    /**
     * Page type 0 yields twelve pairs and 2 yields eight. Any other value, such as 1, yields an
     * empty list, and the result code is 0 in every case.
     */
    override suspend fun loadNewsPage(pageType: Int): ApiResult<List<StringPair>> {
        val items = ArrayList<StringPair>()
        when (pageType) {
            0 -> {
                items.add(StringPair(StringDecoder.decode(byteArrayOf(), 76), StringCipher.decode(byteArrayOf(), 41)))
                items.add(StringPair(StringDecoder.decode(byteArrayOf(), 63), StringDecoder.decode(byteArrayOf(), 124)))
                items.add(StringPair(StringCipher.decode(byteArrayOf(), 202), StringCipher.decode(byteArrayOf(), 151)))
                items.add(StringPair(StringCipher.decode(byteArrayOf(), 89), StringDecoder.decode(byteArrayOf(), 36)))
                items.add(StringPair(StringCipher.decode(byteArrayOf(), 19), StringCipher.decode(byteArrayOf(), 22)))
                items.add(StringPair(StringDecoder.decode(byteArrayOf(), 125), StringCipher.decode(byteArrayOf(), 193)))
                items.add(StringPair(StringCipher.decode(byteArrayOf(), 79), StringCipher.decode(byteArrayOf(), 231)))
                items.add(StringPair(StringCipher.decode(byteArrayOf(), 253), StringDecoder.decode(byteArrayOf(), 10)))
                items.add(StringPair(StringCipher.decode(byteArrayOf(), 16), StringCipher.decode(byteArrayOf(), 162)))
                items.add(StringPair(StringCipher.decode(byteArrayOf(), 119), StringCipher.decode(byteArrayOf(), 216)))
                items.add(StringPair(StringCipher.decode(byteArrayOf(), 250), StringCipher.decode(byteArrayOf(), 25)))
                items.add(StringPair(StringDecoder.decode(byteArrayOf(), 45), StringDecoder.decode(byteArrayOf(), 142)))
            }
            2 -> {
                items.add(StringPair(StringDecoder.decode(byteArrayOf(), 37), StringDecoder.decode(byteArrayOf(), 202)))
                items.add(StringPair(StringDecoder.decode(byteArrayOf(), 164), StringCipher.decode(byteArrayOf(), 8)))
                items.add(StringPair(StringCipher.decode(byteArrayOf(), 44), StringCipher.decode(byteArrayOf(), 91)))
                items.add(StringPair(StringCipher.decode(byteArrayOf(), 68), StringCipher.decode(byteArrayOf(), 85)))
                items.add(StringPair(StringCipher.decode(byteArrayOf(), 225), StringDecoder.decode(byteArrayOf(), 105)))
                items.add(StringPair(StringCipher.decode(byteArrayOf(), 141), StringDecoder.decode(byteArrayOf(), 7)))
                items.add(StringPair(StringDecoder.decode(byteArrayOf(), 101), StringCipher.decode(byteArrayOf(), 146)))
                items.add(StringPair(StringDecoder.decode(byteArrayOf(), 238), StringCipher.decode(byteArrayOf(), 253)))
            }
        }

        return ApiResult(0, StringCipher.decode(byteArrayOf(), 217), items)
    }

    override suspend fun loadNewsFeed(channelId: String, count: Int): ApiResult<List<NavEntry>> {
        return withContext(Dispatchers.IO) {
            fetchNews(channelId, count)
        }
    }

    /**
     * This takes the same IO path as loadNewsFeed, with the channel fixed by tagPair.
     */
    override suspend fun loadHotNews(count: Int): ApiResult<List<NavEntry>> {
        val hotChannel = tagPair.second
        return withContext(Dispatchers.IO) {
            fetchNews(hotChannel, count)
        }
    }

    /**
     * Each early return uses code 1 with its own message: for no route, for a route that fails
     * matches(1), or for an empty placement id.
     */
    private suspend fun fetchNews(slotId: String, count: Int): ApiResult<List<NavEntry>> {
        val entry = ComponentHub.instance.currentRoute
        if (entry == null) {
            return ApiResult(1, StringCipher.decode(byteArrayOf(), 128))
        }
        if (!entry.matches(1)) {
            return ApiResult(1, StringDecoder.decode(byteArrayOf(), 126))
        }
        val placementId = entry.value
        if (placementId.isEmpty()) {
            return ApiResult(1, StringCipher.decode(byteArrayOf(), 138))
        }
        // A non-numeric slot id such as "abc" falls back to 1022.
        val slotIdInt = slotId.toIntOrNull() ?: 1022
        // The coroutine stays suspended until the listener wrapping this continuation resumes it.
        // A null result becomes the code-1 failure at the end.
        val result = suspendCoroutine<ApiResult<List<NavEntry>>?> { continuation ->
            val callback = CpuAdHolder.CpuAdCallback(ContinuationAdListener<List<NavEntry>>(continuation))
            val cpuAdManager = NativeCPUManager(AppContext.context, placementId, callback)
            val requestBuilder = CPUAdRequest.Builder()
            requestBuilder.setDownloadAppConfirmPolicy(1)
            var userId = PrefsStore.getString(StringDecoder.decode(byteArrayOf(), 84))
            // The id is created only when the preference read is empty.
            if (userId.isEmpty()) {
                val uuid = UUID.randomUUID().toString()
                // The decoded substring is removed from the random UUID, and the first 16
                // characters of what remains are kept.
                userId = uuid.replace(StringDecoder.decode(byteArrayOf(), 231), "").substring(0, 16)
                PrefsStore.put(StringDecoder.decode(byteArrayOf(), 213), userId)
            }
            requestBuilder.setCustomUserId(userId)
            val fontMode = FontSettings.getInstance().fontSize
            // The app's font setting picks the landing page font size, and any unknown value such
            // as 3 falls back to REGULAR.
            val fontSize = when (fontMode) {
                0 -> CpuLpFontSize.REGULAR
                1 -> CpuLpFontSize.LARGE
                2 -> CpuLpFontSize.EXTRA_LARGE
                else -> CpuLpFontSize.REGULAR
            }
            requestBuilder.setLpFontSize(fontSize)
            cpuAdManager.setRequestParameter(requestBuilder.build())
            // The request times out after 10000 ms, which is ten seconds.
            cpuAdManager.setRequestTimeoutMillis(10000)
            // This asks for count items in slotIdInt, and the third argument is passed as true.
            cpuAdManager.loadAd(count, slotIdInt, true)
        }
        // A null resume value becomes a code-1 result, so callers always receive a non-null
        // ApiResult.
        return result ?: ApiResult(1, StringCipher.decode(byteArrayOf(), 147))
    }
}

/*
 * Loads Baidu CPU content entries by suspending the caller until the SDK callback delivers an
 * ApiResult. loadAd creates a NativeCPUManager whose CpuAdCallback wraps a ContinuationAdListener,
 * fills a CPUAdRequest from a stored user ID, the list scene, keywords and the font setting, then
 * starts the load. The coroutine resumes only when that listener is called. The companion holds a
 * lazy singleton and two slot pairs; loadHot reads primarySlot.
 */
package app.news.baidu.hot

import app.crypto.xor.ByteStringDecoder
import app.func.ApiResult
import app.func.Consumer
import app.nav.fragment.ComponentHub
import app.model.pair.NavEntry
import app.model.pair.StringPair
import ads.cpu.listener.CpuAdHolder.CpuAdCallback
import app.storage.prefs.AppContext
import app.storage.prefs.PrefsStore
import base.config.ui.font.FontSettings
import support.text.StringPool
import com.baidu.mobads.sdk.api.CPUAdRequest
import com.baidu.mobads.sdk.api.CpuLpFontSize
import com.baidu.mobads.sdk.api.NativeCPUManager
import java.util.UUID
import kotlin.coroutines.suspendCoroutine

class CpuAdLoader {

    /**
     * cpuPosition and adsCount go straight to NativeCPUManager.loadAd, adsType becomes the list
     * scene, and userKeyword is applied only when non-null and non-empty.
     */
    suspend fun loadAd(
        cpuPosition: Int,
        cpuId: String?,
        adsCount: Int,
        adsType: Int,
        userKeyword: String?,
    ): ApiResult<List<NavEntry>> = suspendCoroutine { continuation ->

        val adListener: Consumer<ApiResult<List<NavEntry>>> = ContinuationAdListener<List<NavEntry>>(continuation)

        val cpuManager = NativeCPUManager(
            AppContext.context,
            cpuId,
            CpuAdCallback(adListener)
        )

        val builder = CPUAdRequest.Builder()
        builder.setDownloadAppConfirmPolicy(1)

        // Custom user ID: 16 chars of a random UUID, stored on first use
        val prefs = PrefsStore
        var customUserId = prefs.getString(ByteStringDecoder.decode(byteArrayOf(), 112))
        // The ID is read on every call and regenerated only when the stored string is empty;
        // substring(0, 16) keeps the first 16 characters left after the replace.
        if (customUserId.isEmpty()) {
            customUserId = UUID.randomUUID().toString()
                .replace(StringPool.invoke(byteArrayOf(), 167), "")
                .substring(0, 16)
            prefs.put(StringPool.invoke(byteArrayOf(), 123), customUserId)
        }
        builder.setCustomUserId(customUserId)
        builder.setListScene(adsType)
        if (userKeyword != null && userKeyword.isNotEmpty()) {
            builder.setKeyWords(userKeyword)
        }

        builder.addExtra(StringPool.invoke(byteArrayOf(), 153), StringPool.invoke(byteArrayOf(), 209))

        // Set font size preference
        ComponentHub.instance
        val fontSize = FontSettings.getInstance().fontSize
        // Example: a font setting of 2 gives EXTRA_LARGE, 1 gives LARGE, and 0 or any other value
        // gives REGULAR.
        val lpFontSize = when (fontSize) {
            1 -> CpuLpFontSize.LARGE
            2 -> CpuLpFontSize.EXTRA_LARGE
            else -> CpuLpFontSize.REGULAR
        }
        builder.setLpFontSize(lpFontSize)

        cpuManager.setRequestParameter(builder.build())
        // The SDK request is given a 10-second timeout.
        cpuManager.setRequestTimeoutMillis(10000)
        // This call starts the load and the suspend block returns; the result arrives later
        // through the listener passed to CpuAdCallback.
        cpuManager.loadAd(cpuPosition, adsCount, true)
    }

    suspend fun loadHotNews(page: Int, category: String): ApiResult<List<NavEntry>> =
        LoadHotNewsLambda(this, page, category).invoke()

    companion object {
        val instance: CpuAdLoader by lazy { CpuAdLoader() }

        val primarySlot: StringPair = StringPair(StringPool.invoke(byteArrayOf(), 255), ByteStringDecoder.decode(byteArrayOf(), 134))

        val fallbackSlot: StringPair = StringPair(StringPool.invoke(byteArrayOf(), 140), ByteStringDecoder.decode(byteArrayOf(), 68))

        init {
            StringPool.invoke(byteArrayOf(), 42)
        }
    }
}

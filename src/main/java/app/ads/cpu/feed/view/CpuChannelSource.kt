/*
 * Loads one page of feed items from the CPU ad SDK for a numeric channel and turns them into
 * CpuAdContent entries. loadPage configures the lazily created requester, starts a load, and adds
 * an observable to the requester's pending queue. It then maps whatever list that observable
 * emits. getItems casts this instance to CpuSession and delegates to its source, so every instance
 * must also be a CpuSession.
 */
package app.ads.cpu.feed.view

import android.content.Context
import app.ad.loader.ApiModule
import app.ad.loader.NewsItem
import app.ad.loader.StatusInfo
import app.cpu.nativead.loader.CpuAdRequester
import app.crypto.xor.StringDecoder
import com.baidu.mobads.sdk.api.CPUAdRequest
import codec.text.TextCipher
import java.util.LinkedList
import io.reactivex.rxjava3.core.Observable

abstract class CpuChannelSource(val placeId: String, val context: Context, val appKey: String) : ApiModule.ListApi {

    /**
     * The requester is created on the first loadPage and reused afterwards, so its font size,
     * manager and page counter persist across calls.
     */
    val sdkLazy = lazy { CpuAdRequester(context, appKey) }
    var adTypeCode = -1

    override fun getItems(): Observable<List<StatusInfo>> = (this as CpuSession).source.getItems()

    override fun loadPage(page: Int, pageSize: Int): Observable<List<NewsItem>> {
        val requester = sdkLazy.value
        // The channel id is parsed from placeId once; a non-numeric id falls back to 1022
        if (adTypeCode == -1) {
            // An empty placeId leaves the code at -1, which is then passed as the channel id, and
            // the parse is tried again on the next call.
            if (!placeId.isNullOrEmpty()) {
                adTypeCode = placeId.toIntOrNull() ?: 1022
            }
        }
        val channelId = adTypeCode
        val builder = CPUAdRequest.Builder()
        builder.setLpFontSize(requester.fontSize)
        builder.setDownloadAppConfirmPolicy(1)
        requester.manager.setRequestParameter(builder.build())
        requester.manager.setRequestTimeoutMillis(10000)
        val pending = CpuAdRequester.CpuAdObservable()
        // The page number comes from the requester's own counter, incremented before each load, so
        // successive calls ask for successive pages whatever page argument is given.
        val nextPage = ++requester.page
        requester.manager.loadAd(nextPage, channelId, true)
        // Locking on the queue keeps this append from interleaving with other access to the same
        // list through the shared requester.
        synchronized(requester.pendingRequests) {
            (requester.pendingRequests as LinkedList<CpuAdRequester.CpuAdObservable>).add(pending)
        }
        requester.logger().debug(TextCipher.decode(byteArrayOf(), 165) + pending.hashCode())
        // Items of one decoded type are dropped. Each remaining item becomes a CpuAdContent that
        // keeps the raw data and its click URL.
        return pending.map { list ->
                list.filterNot { it.type == StringDecoder.decode(byteArrayOf(), 49) }
                    .map { CpuAdContent().apply {
                    cpuData = it
                    title2 = it.contentClickUrl
                    
                    // 处理图片标签
                    val imgUrls = it.imageUrls
                    val smallImgUrls = it.smallImageUrls
                    // Five small image URLs give three tags, the first three. Two small URLs and
                    // two large ones give one tag, the first large URL. With no large URLs either,
                    // the tags are a single-entry list holding the thumbnail.
                    tags = when {
                        smallImgUrls != null && smallImgUrls.size > 2 -> 
                            listOf(smallImgUrls[0], smallImgUrls[1], smallImgUrls[2])
                        imgUrls != null && imgUrls.isNotEmpty() -> 
                            listOf(imgUrls[0])
                        else -> listOf(it.thumbUrl)
                    }
                    
                    title = it.title
                    
                    // 处理卡片类型
                    when (it.type) {
                        TextCipher.decode(byteArrayOf(), 9) -> {
                            // A null or empty brand name falls back to a decoded constant.
                            feedId = it.brandName?.takeIf { name -> name.isNotEmpty() } ?: TextCipher.decode(byteArrayOf(), 204)
                            publishTime = TextCipher.decode(byteArrayOf(), 85)
                            category = StringDecoder.decode(byteArrayOf(), 143)
                        }
                        StringDecoder.decode(byteArrayOf(), 145) -> {
                            feedId = it.author
                            publishTime = it.updateTime
                            category = TextCipher.decode(byteArrayOf(), 9)
                        }
                        TextCipher.decode(byteArrayOf(), 160) -> {
                            feedId = it.author
                            publishTime = it.updateTime
                            category = StringDecoder.decode(byteArrayOf(), 248)
                        }
                        StringDecoder.decode(byteArrayOf(), 163) -> {
                            feedId = it.author
                            publishTime = it.updateTime
                            category = StringDecoder.decode(byteArrayOf(), 254)
                        }
                        else -> publishTime = ""
                    }
                    // Each item gets its own consumer bound to this source.
                    clickListener = FontSizeConsumer(this@CpuChannelSource)
                } }
            }
    }
}

/*
 * Receives results from the Baidu NativeCPUManager, turns each IBasicCPUData item into a NavEntry
 * with a numeric type and image tags, and hands one ApiResult to a caller's Consumer.
 * CpuAdCallback shares an AtomicBoolean between onAdLoaded and onAdError, so whichever arrives
 * first is the only outcome reported. CpuNativeStatusHandler is tied to a single entry and
 * navigates through a handler looked up in ComponentHub when a particular performance status
 * arrives. Most other callbacks in both classes only log through TagKey.info.
 */
package ads.cpu.listener

import android.content.Context
import app.ad.slot.model.AdLoadRequest
import com.strings.format.message.BuilderFinisher as DecodedAppender
import app.crypto.xor.StringDecoder
import app.func.ApiResult
import app.func.Consumer
import app.model.pair.NavEntry
import app.model.pair.NavHost
import app.nav.fragment.ComponentHub
import app.nav.fragment.TagKey
import codec.text.TextCipher
import com.baidu.mobads.sdk.api.IBasicCPUData
import com.baidu.mobads.sdk.api.NativeCPUManager
import java.util.concurrent.atomic.AtomicBoolean

internal object CpuAdHolder {
    init {
        // Decoded once when the holder is loaded; the value is not kept.
        TextCipher.decode(byteArrayOf(), 73)
    }

    /**
     * Each instance serves one load. resultCallback is called at most once, because both reporting
     * paths go through the same flag.
     */
    internal class CpuAdCallback(
        private val resultCallback: Consumer<ApiResult<List<NavEntry>>>
    ) : NativeCPUManager.CPUAdListener {
        /**
         * The first of onAdLoaded or onAdError to flip this flag wins. A later onAdLoaded then
         * does nothing, and a later onAdError only logs.
         */
        private val loaded = AtomicBoolean(false)

        override fun onAdLoaded(list: List<IBasicCPUData>) {
            if (loaded.compareAndSet(false, true)) {
                // An empty list is reported as code 1 with no entries. The flag stays set, so an
                // error that arrives afterwards is not delivered.
                if (list.isEmpty()) {
                    resultCallback.accept(ApiResult(1, StringDecoder.decode(byteArrayOf(), 11)))
                    return
                }
                val entries = mutableListOf<NavEntry>()
                list.forEach { item ->
                    TagKey.info(
                        TextCipher.decode(byteArrayOf(), 235),
                        TextCipher.decode(byteArrayOf(), 75) + item.title + StringDecoder.decode(byteArrayOf(), 200) + item.type
                    )
                    val type = item.type
                    // Items of one decoded type are dropped while ComponentHub is inactive.
                    // return@forEach skips only the current item and moves to the next.
                    if (type == StringDecoder.decode(byteArrayOf(), 117) && !ComponentHub.instance.isActive) return@forEach

                    // SDK fields are copied by assignment, not by matching names. For example,
                    // author goes into route, updateTime into url and contentClickUrl into
                    // description.
                    val entry = NavEntry().apply {
                        title = item.title
                        category = item.desc
                        route = item.author
                        url = item.updateTime
                        description = item.contentClickUrl
                        path = TextCipher.decode(byteArrayOf(), 47)
                        sticky = item.isNeedDownloadApp
                        iconUrl = item.baiduLogoUrl
                        owner = item.brandName
                        item.hotId
                        source = item.hotWord
                        item.image?.let { TextCipher.decode(byteArrayOf(), 223) + it }
                        item.score
                    }

                    // The type codes are 5, 3 (one thumbnail tag) and 4 (an image list). Any other
                    // type gets 1 if it has images and 0 if not. For example, an unmatched item
                    // with 3 imageUrls gets 3 tags and type 1, and one with both lists null gets
                    // null tags and type 0.
                    when (type) {
                        StringDecoder.decode(byteArrayOf(), 17) -> entry.type = 5
                        StringDecoder.decode(byteArrayOf(), 132) -> {
                            entry.type = 3
                            entry.tags = mutableListOf(item.thumbUrl)
                        }
                        StringDecoder.decode(byteArrayOf(), 55) -> {
                            // imageUrls is used first, and smallImageUrls only when imageUrls is
                            // null or empty.
                            val urls = if (!item.imageUrls.isNullOrEmpty()) item.imageUrls else item.smallImageUrls
                            entry.tags = urls
                            entry.type = 4
                        }
                        else -> {
                            val urls = if (!item.imageUrls.isNullOrEmpty()) item.imageUrls else item.smallImageUrls
                            entry.tags = urls
                            entry.type = if ((urls?.size ?: 0) > 0) 1 else 0
                        }
                    }
                    // Entries of type 5 get no CpuDataRegistrar, so they carry no callback.
                    if (entry.type != 5) {
                        entry.callback = CpuDataRegistrar(item, entry)
                    }
                    entries.add(entry)
                }
                // Logs how many entries were kept, which can be fewer than list.size when items
                // were skipped.
                TagKey.info(
                    TextCipher.decode(byteArrayOf(), 33),
                    StringDecoder.decode(byteArrayOf(), 43) + entries.size
                )
                // Code 0 means success. The list can still be empty if every input item was
                // skipped.
                resultCallback.accept(ApiResult(0, StringDecoder.decode(byteArrayOf(), 217), entries))
            }
        }

        override fun onDisLikeAdClick(id: Int, reason: String?) {
            val builder = StringBuilder()
            // appendDecoded writes decoded text and id into builder before reason is appended. A
            // null reason is appended as the text "null".
            DecodedAppender.appendDecoded(byteArrayOf(), 41, builder, id)
            TagKey.info(
                StringDecoder.decode(byteArrayOf(), 33),
                builder.append(TextCipher.decode(byteArrayOf(), 190)).append(reason).toString()
            )
        }

        /**
         * Landing-page custom events are ignored.
         */
        override fun onLpCustomEventCallBack(map: HashMap<String, Any>) {}

        override fun onAdError(message: String?, code: Int) {
            TagKey.info(
                TextCipher.decode(byteArrayOf(), 219),
                TextCipher.decode(byteArrayOf(), 6) + message + StringDecoder.decode(byteArrayOf(), 21) + code
            )
            // Every error is logged, but it reaches resultCallback only if no outcome was reported
            // yet.
            if (loaded.compareAndSet(false, true)) {
                resultCallback.accept(
                    ApiResult(code, message ?: TextCipher.decode(byteArrayOf(), 114))
                )
            }
        }

        override fun onVideoDownloadSuccess() {
            TagKey.info(
                StringDecoder.decode(byteArrayOf(), 27),
                TextCipher.decode(byteArrayOf(), 20)
            )
        }

        override fun onVideoDownloadFailed() {
            TagKey.info(
                TextCipher.decode(byteArrayOf(), 249),
                StringDecoder.decode(byteArrayOf(), 34)
            )
        }

        override fun onExitLp() {
            TagKey.info(
                StringDecoder.decode(byteArrayOf(), 217),
                StringDecoder.decode(byteArrayOf(), 165)
            )
        }
    }

    /**
     * Status callback for one NavEntry. context and adData are kept so a later notification can
     * navigate to that entry.
     */
    class CpuNativeStatusHandler(
        val context: Context,
        private val placementId: String,
        private val adData: NavEntry
    ) : IBasicCPUData.CpuNativeStatusCB {

        /**
         * The handler is looked up once, on first use, and the result is cached, even if it is
         * null. A null handler means no navigation happens.
         */
        private val cpuProvider by lazy {
            ComponentHub.instance.findHandler(placementId)
        }

        override fun onAdStatusChanged(message: String?, code: Int) {
            TagKey.info(TextCipher.decode(byteArrayOf(), 26), StringDecoder.decode(byteArrayOf(), 10) + message + TextCipher.decode(byteArrayOf(), 193) + code)
        }

        override fun onNotifyPerformance(status: String?) {
            // Only one decoded status triggers navigation. Type 4 entries (image lists from
            // onAdLoaded) call popTo with a fresh AdLoadRequest, and all others open adData
            // itself.
            if (status == StringDecoder.decode(byteArrayOf(), 124)) {
                if (adData.type == 4) {
                    (cpuProvider as NavHost?)?.popTo(
                        context,
                        AdLoadRequest(TextCipher.decode(byteArrayOf(), 5))
                    )
                } else {
                    (cpuProvider as NavHost?)?.open(context, adData)
                }
            }
            // Logged for every status, whether or not it led to navigation.
            TagKey.info(
                StringDecoder.decode(byteArrayOf(), 76),
                StringDecoder.decode(byteArrayOf(), 131) + status
            )
        }

        /**
         * This and the remaining callbacks only log the event.
         */
        override fun onAdDownloadWindowShow() {
            TagKey.info(
                TextCipher.decode(byteArrayOf(), 154),
                StringDecoder.decode(byteArrayOf(), 28)
            )
        }

        override fun onPrivacyClick() {
            TagKey.info(
                TextCipher.decode(byteArrayOf(), 127),
                StringDecoder.decode(byteArrayOf(), 15)
            )
        }

        override fun onPrivacyLpClose() {
            TagKey.info(
                StringDecoder.decode(byteArrayOf(), 69),
                StringDecoder.decode(byteArrayOf(), 37)
            )
        }

        override fun onPermissionShow() {
            TagKey.info(
                TextCipher.decode(byteArrayOf(), 121),
                StringDecoder.decode(byteArrayOf(), 160)
            )
        }

        override fun onPermissionClose() {
            TagKey.info(
                StringDecoder.decode(byteArrayOf(), 42),
                TextCipher.decode(byteArrayOf(), 165)
            )
        }
    }
}

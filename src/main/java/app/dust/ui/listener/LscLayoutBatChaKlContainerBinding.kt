/*
 * Ad status callback that logs every status along with the shown flag captured at creation, then
 * reacts by ordinal. Ordinal 3 logs a cache event, 4 removes a cached value, and 6 or 7 only check
 * that the config's fragment is non-null.
 */
package app.dust.ui.listener

import app.crash.DebugLog
import app.func.Consumer
import app.cache.store.CacheManager
import app.crypto.xor.ByteStringDecoder
import app.crypto.xor.StringDecoder
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.dust.DustFragment
import java.util.Objects

/** 广告状态回调，记录日志并按状态处理
 * @param adConfig 广告配置
 * @param isShown 创建时查询到的广告状态标记
 * */

class LscLayoutBatChaKlContainerBinding<T>(
    private val adConfig: AdConfig,
    private val isShown: Boolean
) : Consumer<AdStatus> {

    override fun accept(adStatus: AdStatus?) {
        // The log prefix is built by XORing each byte, from index 5 down to 1, with the byte
        // before it, then XORing the first byte with 88, and reading the result as UTF-8.
        val bs = ByteArray(6)
        var i1 = 5
        while (i1 >= 1) {
            val i = i1 - 1
            bs[i1] = (bs[i1].toInt() xor bs[i].toInt()).toByte()
            i1 = i
        }
        bs[0] = (88 xor bs[0].toInt()).toByte()
        DebugLog.logInfo(
            ByteStringDecoder.decode(byteArrayOf(), 54),
            String(bs, Charsets.UTF_8) + ByteStringDecoder.decode(byteArrayOf(), 51) + adStatus +
                ByteStringDecoder.decode(byteArrayOf(), 109) + isShown
        )

        // A null status is logged and otherwise ignored.
        if (adStatus != null) {
            // Branches depend on AdStatus declaration order, so reordering that enum changes which
            // branch runs.
            when (adStatus.ordinal) {
                3 -> CacheManager.logEvent(ByteStringDecoder.decode(byteArrayOf(), 214))
                4 -> CacheManager.removeValue(StringDecoder.decode(byteArrayOf(), 31))
                6, 7 -> {
                    val fragment = adConfig.fragment
                    val type = DustFragment.DEFAULT_TYPE
                    Objects.requireNonNull(fragment)
                }
                else -> {}
            }
        }
    }
}

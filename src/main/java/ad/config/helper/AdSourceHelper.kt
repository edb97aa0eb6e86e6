/*
 * Converts source names to AdSource values, checks through the shared AdCache singleton whether a
 * slot's reward video has been recorded, and logs an AdStatus before copying some statuses onto an
 * ADParam. The three methods keep no state of their own and can be called in any order.
 */
package ad.config.helper

import ad.load.impl.DefaultTagProvider
import ad.load.impl.AdCache
import app.ad.slot.model.AdSlotInfo
import app.log.tree.TagLogger
import app.crypto.xor.StringDecoder
import com.vellafen.api.biz.ad.entity.ad.AdSource
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.vimedia.ad.common.ADParam
import codec.text.TextCipher
import java.util.Locale

internal object AdSourceHelper {
    private val TAG = TextCipher.decode(byteArrayOf(), 48)

    /**
     * 将字符串转为 AdSource
     * 若无法识别，则返回 AdSource.UNKNOWN
     */
    fun toAdSource(src: String?): AdSource {
        // Matching ignores letter case because the input is lowercased with Locale.ROOT first.
        // Branches are tried from top to bottom, so if two keys are equal the first one wins, and
        // any input that matches no key gives UNKNOWN.
        return when (src?.let { it.lowercase(Locale.ROOT) }) {
            StringDecoder.decode(byteArrayOf(), 88) -> AdSource.HEAD_LINE
            StringDecoder.decode(byteArrayOf(), 71) -> AdSource.VIVO
            TextCipher.decode(byteArrayOf(), 46) -> AdSource.ADMOB
            StringDecoder.decode(byteArrayOf(), 43) -> AdSource.BAIDU
            StringDecoder.decode(byteArrayOf(), 116) -> AdSource.MI
            StringDecoder.decode(byteArrayOf(), 79) -> AdSource.MTG
            TextCipher.decode(byteArrayOf(), 100) -> AdSource.GDT
            TextCipher.decode(byteArrayOf(), 249) -> AdSource.IRONS
            StringDecoder.decode(byteArrayOf(), 190) -> AdSource.SIGMOB
            TextCipher.decode(byteArrayOf(), 186) -> AdSource.OPPO
            StringDecoder.decode(byteArrayOf(), 42) -> AdSource.TOPON
            TextCipher.decode(byteArrayOf(), 211) -> AdSource.M_JUHE
            StringDecoder.decode(byteArrayOf(), 2) -> AdSource.KUAISHOU
            else -> AdSource.UNKNOWN
        }
    }

    fun canShow(adSlotInfo: AdSlotInfo): Boolean {
        val collection = AdCache.getInstance().slotCollection
        // A null slotCollection gives false instead of throwing.
        return collection != null && collection.isRecordedRewardVideo(adSlotInfo)
    }

    fun reportStatus(adParam: ADParam, status: AdStatus) {
        TagLogger.info(
            DefaultTagProvider,
            StringDecoder.decode(byteArrayOf(), 49),
            StringDecoder.decode(byteArrayOf(), 126) + status
        )
        // 序号 3、5、8 分别对应加载成功、已打开、已关闭
        when (status.ordinal) {
            // Matching on ordinals ties this mapping to the declaration order of AdStatus, so
            // reordering its constants changes which setter runs. Any other ordinal leaves adParam
            // unchanged.
            3 -> adParam.setStatusLoadSuccess()
            5 -> adParam.setStatusOpened()
            8 -> adParam.setStatusClosed()
            else -> {}
        }
    }
}

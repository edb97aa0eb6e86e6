/*
 * Dispatches one event with a single decoded key-value pair when an ad status has ordinal 3, and
 * ignores every other status. One lazily created instance is shared.
 */
package app.award.dialog

import app.lifecycle2.EventDispatcher
import app.crypto.xor.ByteStringDecoder
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import app.crypto.xor.StringDecoder

 class AdStatusCallback : (AdStatus) -> Unit {

    override fun invoke(status: AdStatus) {
        // 仅在序号为 3 的广告状态时上报事件
        when (status.ordinal) {
            3 -> {
                EventDispatcher.dispatchEvent(
                    ByteStringDecoder.decode(byteArrayOf(), 222),
                    mapOf(
                        StringDecoder.decode(byteArrayOf(), 169) to
                                ByteStringDecoder.decode(byteArrayOf(), 208)
                    )
                )
            }

            else -> {

            }
        }
    }

    companion object {
        val instance: AdStatusCallback  by lazy { AdStatusCallback() }

    }
}

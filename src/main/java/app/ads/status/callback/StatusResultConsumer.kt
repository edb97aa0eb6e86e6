/*
 * Logs every ad entry update. For the status at ordinal 2, it posts a result to the view model's
 * eventData, with a Boolean that says whether AdLoader has the tag enabled.
 */
package app.ads.status.callback

import app.ad.cache.entry.AdEntry
import ad.load.impl.AdLoader
import app.func.ApiResult
import app.func.Consumer
import app.analytics2.AppKeys
import app.crypto.xor.ByteStringDecoder

class StatusResultConsumer<T>(
    @JvmField val viewModel: SessionViewModel,
    @JvmField val tag: String
) : Consumer<T> {
    override fun accept(data: T) {
        val entry = data as AdEntry<*>
        val logger = AppKeys.createRemoteEntry()
        val builder = StringBuilder().append(SessionViewModel.logTag).append(' ')
        // XOR-chained decoding of the log label
        val bs = byteArrayOf()
        // The fixed bounds mean the label is 26 bytes. Bytes are processed from the end, so each
        // uses its still-encoded predecessor.
        for (i in 25 downTo 1) {
            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
        }
        bs[0] = (115 xor bs[0].toInt()).toByte()
        logger.print(builder.append(String(bs, Charsets.UTF_8)).append(entry).toString())
        when (entry.status.ordinal) {
            // Both results share code 0 and the same decoded message; only the flag differs. Other
            // ordinals are only logged.
            2 -> viewModel.eventData.postValue(
                if (AdLoader.getInstance().isEnabled(tag)) {
                    ApiResult<Boolean>(0, ByteStringDecoder.decode(byteArrayOf(), 217), true)
                } else {
                    ApiResult<Boolean>(0, ByteStringDecoder.decode(byteArrayOf(), 217), false)
                }
            )
            else -> {}
        }
    }
}

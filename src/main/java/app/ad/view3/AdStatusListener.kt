/*
 * Turns each ad event into a log line and the matching AdStatus, which it passes to the callback
 * given at construction. Every override follows the same steps. It gets a logger using a decoded
 * tag and logs a decoded message. Then it calls the callback once with the status of the same
 * name, for example onClick gives CLICK. The listener holds no state besides the callback, so one
 * instance can receive any number of events in any order.
 */
package app.ad.view3

import com.vellafen.api.biz.ad.entity.ad.AdStatus
import app.crypto.xor.ByteStringDecoder
import app.base.util.Logger
import app.crypto.xor.StringDecoder

class AdStatusListener(private val callback: (AdStatus) -> Unit) : Sentinel() {

    /**
     * The log line is written before the callback runs, so it is recorded even if the callback
     * throws.
     */
    override fun onLoadEnd() {
        var log =
            Logger.getLogger(ByteStringDecoder.decode(byteArrayOf(), 176))
        log.log(StringDecoder.decode(byteArrayOf(), 152))
        callback(AdStatus.LOAD_END)
    }

    override fun onNormal() {
        var log =
            Logger.getLogger(ByteStringDecoder.decode(byteArrayOf(), 176))
        log.log(ByteStringDecoder.decode(byteArrayOf(), 70))
        callback(AdStatus.NORMAL)
    }

    override fun onReward() {
        var log =
            Logger.getLogger(ByteStringDecoder.decode(byteArrayOf(), 176))
        log.log(ByteStringDecoder.decode(byteArrayOf(), 253))
        callback(AdStatus.REWARD)
    }

    override fun onClick() {
        var log =
            Logger.getLogger(ByteStringDecoder.decode(byteArrayOf(), 176))
        log.log(StringDecoder.decode(byteArrayOf(), 235))
        callback(AdStatus.CLICK)
    }

    override fun onClose() {
        var log =
            Logger.getLogger(ByteStringDecoder.decode(byteArrayOf(), 176))
        log.log(StringDecoder.decode(byteArrayOf(), 102))
        callback(AdStatus.CLOSE)
    }

    /**
     * Only the log receives the error text. The callback gets just ERROR, with no message.
     */
    override fun onError(error: String) {
        var log =
            Logger.getLogger(ByteStringDecoder.decode(byteArrayOf(), 176))
        log.log(StringDecoder.decode(byteArrayOf(), 168) + error)
        callback(AdStatus.ERROR)
    }

    override fun onLoadSuccess() {
        var log =
            Logger.getLogger(ByteStringDecoder.decode(byteArrayOf(), 176))
        log.log(StringDecoder.decode(byteArrayOf(), 103))
        callback(AdStatus.LOAD_SUCCESS)
    }
}

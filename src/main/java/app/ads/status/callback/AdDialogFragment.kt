/*
 * Logs each AdEntry it receives, reports an event for some status ordinals, then hands the entry's
 * status to the wrapped consumer. The helper supplies the event parameters, and the suffix goes
 * into the log line.
 */
package app.ads.status.callback

import app.ad.cache.entry.AdEntry
import app.lifecycle2.EventDispatcher
import app.crypto.bytes.ByteArrayDecoder
import app.crypto.strings.CharsetStringDecoder
import app.crypto.xor.StringDecoder
import app.func.Consumer
import app.logging.LoggerHolder
import com.vellafen.api.biz.ad.entity.ad.AdStatus

class AdDialogFragment<T>(
    private val statusHelper: AdConfig,
    private val suffix: String,
    private val delegate: Consumer<AdStatus>
) : Consumer<Any?> {
    override fun accept(it: Any?) {
        // A non-AdEntry argument, null included, throws ClassCastException here, so nothing is
        // logged, reported or delegated.
        it as AdEntry<*>
        val logger = LoggerHolder.instance.logger
        val prefixBytes = byteArrayOf()
        ByteArrayDecoder.decode(prefixBytes, 233)
        val charset = Charsets.UTF_8
        // The log line holds, in order: the tag, the decoded prefix, the suffix, a decoded
        // separator, then the entry's string form.
        logger.log("${AdConfig.TAG} ${String(prefixBytes, charset)}$suffix${StringDecoder.decode(byteArrayOf(), 121)}$it")
        // Reports an event for some status ordinals before passing the status on
        when (it.status.ordinal) {
            3 -> {
                val eventBytes = byteArrayOf()
                EventDispatcher.report(CharsetStringDecoder.decode(eventBytes, 242, eventBytes, charset), statusHelper.eventParams())
            }
            4 -> {
                val eventBytes = byteArrayOf()
                EventDispatcher.report(CharsetStringDecoder.decode(eventBytes, 72, eventBytes, charset), statusHelper.eventParams())
            }
            6 -> {
                val eventBytes = byteArrayOf()
                EventDispatcher.report(CharsetStringDecoder.decode(eventBytes, 181, eventBytes, charset), statusHelper.eventParams())
            }
            7 -> {
                val eventBytes = byteArrayOf()
                // Only ordinal 7 builds its parameters from the entry's key; the other branches
                // use the helper's shared parameters.
                EventDispatcher.report(CharsetStringDecoder.decode(eventBytes, 110, eventBytes, charset), statusHelper.eventParamsFor(it.key))
            }
            else -> {

            }
        }
        // Runs for every status after any report returns, including ordinals that report nothing.
        delegate.accept(it.status)
    }
}

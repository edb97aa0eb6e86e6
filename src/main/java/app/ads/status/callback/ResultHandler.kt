/*
 * Handles an ad entry's status update. It logs the status with the SessionViewModel tag and the
 * host, may dispatch an event whose parameters come from that view model, and then passes the
 * status on to the wrapped consumer.
 */
package app.ads.status.callback

import app.ad.cache.entry.AdEntry
import app.lifecycle2.EventDispatcher
import app.ads.status.log.LoggerHolder
import app.anim.codec.StringDecoder as ByteCipher
import app.func.Consumer as ValueConsumer
import app.crypto.xor.StringDecoder as ByteStrings
import text.cipher.StringCipher

class ResultHandler<T>(
	@JvmField val app: SessionViewModel,
	@JvmField val host: String,
	@JvmField val callback: ValueConsumer<Any?>
) : ValueConsumer<AdEntry<*>> {
	override fun accept(adEntry: AdEntry<*>) {
		val logger = LoggerHolder.getLogger()
		val bs = byteArrayOf()
		ByteCipher.decodeInPlace(bs, 26)
		val charset = Charsets.UTF_8
		logger.logMessage(
			SessionViewModel.logTag + " " + String(bs, charset) + host +
					StringCipher.decode(byteArrayOf(), 136) + adEntry
		)
		// Only ordinals 3, 4, 6 and 7 dispatch an event, and any other ordinal goes straight to
		// the callback. Ordinal 7 alone adds the entry's key to the session parameters through
		// buildRequestParams.
		when (adEntry.status.ordinal) {
			3 -> {
				val bytes = byteArrayOf()
				EventDispatcher.dispatchEvent(ByteStrings.decode(bytes, 53, bytes, charset), app.getSessionHeaders())
			}

			4 -> {
				val bytes = byteArrayOf()
				EventDispatcher.dispatchEvent(ByteStrings.decode(bytes, 164, bytes, charset), app.getSessionHeaders())
			}

			6 -> {
				val bytes = byteArrayOf()
				EventDispatcher.dispatchEvent(ByteStrings.decode(bytes, 29, bytes, charset), app.getSessionHeaders())
			}

			7 -> {
				val bytes = byteArrayOf()
				EventDispatcher.dispatchEvent(
					ByteStrings.decode(bytes, 193, bytes, charset),
					app.buildRequestParams(adEntry.key)
				)
			}
		}
		// This runs for every status, after any dispatchEvent call has returned, so the consumer
		// gets the status even when no event was sent.
		callback.accept(adEntry.status)
	}
}

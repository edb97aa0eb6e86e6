package app.gallery.remove.queue

import app.anim.log.AnimLog
import app.crypto.xor.StringDecoder

class BooleanResultLambda(
	@JvmField val host: RemoveCapture
) : (Boolean) -> Unit {

	// Starts the removal only when the result is true, otherwise reports false to the callback.
	override fun invoke(result: Boolean) {
		AnimLog.logError(
			StringDecoder.decode(byteArrayOf(), 165),
			StringDecoder.decode(byteArrayOf(), 11) +
				host.item.task.id +
				StringDecoder.decode(byteArrayOf(), 15) + result
		)
		if (result) {
			host.outer.startRemove(host.context, host.item, host.callback)
		} else {
			host.callback.accept(false)
		}
	}
}

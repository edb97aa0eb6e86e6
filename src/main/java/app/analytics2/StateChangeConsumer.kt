/*
 * Reacts to status updates of an ad cache entry on behalf of a LaunchActivity. Some statuses
 * dispatch an event whose parameters the activity builds from the popup arguments. Each handled
 * status then changes the activity: it cancels the pending timeout job, clears the enabled flag,
 * or finishes the activity.
 */
package app.analytics2

import app.ad.cache.entry.AdEntry
import app.crash.DebugLog
import app.crypto.xor.StringDecoder
import app.func.Consumer
import app.launch2.LaunchActivity
import app.lifecycle2.EventDispatcher
import app.popup.flow.args.PopupArgs
import runtime.coroutines.CoroutineUtils
import runtime.text.CharsetConstants

class StateChangeConsumer(
    @JvmField val target: LaunchActivity,
    @JvmField val args: PopupArgs,
) : Consumer<AdEntry<*>> {
    override fun accept(entry: AdEntry<*>) {
        DebugLog.logDebug(StringDecoder.decode(byteArrayOf(), 94), StringDecoder.decode(byteArrayOf(), 30) + entry)
        // Statuses are matched by their ordinal position
        when (entry.status.ordinal) {
            // Ordinal 3 dispatches an event, then cancels the timeout job so it cannot fire later.
            // Setting the job to null marks that no timeout is pending.
            3 -> {
                val bs = byteArrayOf()
                for (i in 36 downTo 1) {
                    bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                }
                bs[0] = (242 xor bs[0].toInt()).toByte()
                EventDispatcher.dispatchEvent(String(bs, CharsetConstants.DEFAULT_CHARSET), target.buildParams(args))
                target.timeoutJob?.let {
                    CoroutineUtils.cancelJob(it, null, 1, null)
                }
                target.timeoutJob = null
            }
            // Ordinal 4 dispatches an event and sets the activity's enabled flag to false without
            // finishing it.
            4 -> {
                val bs = byteArrayOf()
                for (i in 37 downTo 1) {
                    bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                }
                bs[0] = (72 xor bs[0].toInt()).toByte()
                EventDispatcher.dispatchEvent(String(bs, CharsetConstants.DEFAULT_CHARSET), target.buildParams(args))
                target.enabled.set(false)
            }
            // Ordinal 6 finishes without an event, while 7 dispatches one first. Ordinals 0–2, 5
            // and above 7 are ignored.
            6 -> {
                target.finish()
            }
            7 -> {
                val bs = byteArrayOf()
                for (i in 36 downTo 1) {
                    bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                }
                bs[0] = (110 xor bs[0].toInt()).toByte()
                EventDispatcher.dispatchEvent(String(bs, CharsetConstants.DEFAULT_CHARSET), target.buildParams(args))
                target.finish()
            }
            else -> {}
        }
    }
}

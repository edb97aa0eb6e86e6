/*
 * Logs each accepted ad entry and forwards true downstream only when its status ordinal is 6 or 7;
 * other statuses are dropped silently.
 */
package app.splash.rx

import app.crypto.xor.StringDecoder
import app.ad.cache.entry.AdEntry
import app.func.Consumer
import app.permission.request.PermissionHelper

class StatusFilterConsumer<T>(
    private val downstream: Consumer<Any>,
) : Consumer<Any> {

    override fun accept(t: Any) {
        val entry = t as AdEntry<*>
        PermissionHelper.getPermissionController().logMessage(StringDecoder.decode(byteArrayOf(), 237) + entry)
        // Only the statuses with ordinal 6 or 7 are passed on.
        when (entry.status.ordinal) {
            // These are the same ordinals for which SplashStateConsumer removes the fragment.
            6, 7 -> this.downstream.accept(true)
            else -> {}
        }
    }
}

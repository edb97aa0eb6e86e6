package app.web.embed

import app.ad.cache.entry.AdEntry
import app.func.Consumer as EarningsSnapshot
import app.lifecycle2.EventDispatcher
import app.analytics2.AppKeys
import java.io.Closeable

class CloseOnCompletion<T>(private val closeable: Closeable?) : EarningsSnapshot<T> {

    override fun accept(cacheEntry: T) {
        cacheEntry as AdEntry<*>
        
        when (cacheEntry.status) {
            AdEntry.Status.LOADING -> {}
            AdEntry.Status.IDLE -> {}
            AdEntry.Status.EXPIRED -> {}
            AdEntry.Status.FAILURE -> {
                AppKeys.createCacheEntry().warn(o00o00O0.o00OOOo.oOo00OoO.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo(byteArrayOf(), 47))
                // XOR-decodes the string bytes
                val bs = ByteArray(17)
                var i = 16
                while (i >= 1) {
                    bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                    i--
                }
                bs[0] = (bs[0].toInt() xor 210).toByte()
                EventDispatcher.instance.logMessage(String(bs, oooO0O0O.oo00OO0.oOo00Oo.oOo00Oo))
            }
            AdEntry.Status.STALE -> {
                // XOR-decodes the string bytes
                val bs = ByteArray(18)
                var i = 17
                while (i >= 1) {
                    bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                    i--
                }
                bs[0] = (bs[0].toInt() xor 218).toByte()
                EventDispatcher.instance.logMessage(String(bs, oooO0O0O.oo00OO0.oOo00Oo.oOo00Oo))
            }
            AdEntry.Status.SUCCESS -> {

            }
            AdEntry.Status.CLICKED -> {
                closeable?.close()
            }
            AdEntry.Status.IMPRESSION -> {
                closeable?.close()
            }
            else -> {}
        }
    }
}

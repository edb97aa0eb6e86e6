package app.ads.loader2


import app.crypto.xor.StringDecoder
import android.util.Log
import app.ads.loader2.AdLoadController
import app.crypto.xor.text.codec.xorString
import io.reactivex.rxjava3.functions.Function

/**
 * Function to check if the elapsed time since the last load has exceeded the cache duration.
 */
class ElapsedTimeChecker<T, R>(
    val handler: AdLoadController
) : Function<Any?, Any?> {

    override fun apply(value: Any?): Any? {
        val timeSinceLastLoad = System.currentTimeMillis() - handler.lastLoadTime
        return if (timeSinceLastLoad > handler.cacheDurationMillis) {
            Log.d(xorString(byteArrayOf(), 212), StringDecoder.decode(byteArrayOf(), 226))
            true // Duration has elapsed.
        } else {
            false // Duration has not elapsed.
        }
    }
}

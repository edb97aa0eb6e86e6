/*
 * Fetches a timestamp from the HTTP Date header of a randomly picked server, retrying once against
 * a second fixed URL if the first request throws. A positive result goes to CachedTime, TimeStore
 * and FeatureFlags; @Synchronized serializes calls.
 */
package app.clock.sync

import app.cache.kvlite.dao.FeatureFlags
import app.base.util.Logger
import text.cipher.StringCipher
import app.crypto.xor.StringDecoder
import java.net.HttpURLConnection
import java.net.URL
import kotlin.random.Random

/**
 * Reads the current time from the Date header of a randomly chosen server.
 *
 * On success it updates [CachedTime], [TimeStore] and [FeatureFlags].
 */
object NetworkTimeFetcher {
    val flagSupplier = lazy { SyncFlag() }
    val servers = emptyList<String>()

    init {
        StringDecoder.decode(byteArrayOf(), 25)
    }

    @Synchronized
    fun fetchNetworkTime(): Long {
        val server = servers[Random.nextInt(servers.size)]
        // If the fallback request also throws, the exception reaches the caller.
        var result = try {
            fetchTimeFrom(server)
        } catch (e: Exception) {
            Logger.error(StringDecoder.decode(byteArrayOf(), 212) + server + StringCipher.decode(byteArrayOf(), 135) + e.message)
            fetchTimeFrom(StringCipher.decode(byteArrayOf(), 154))
        }
        Logger.info(StringDecoder.decode(byteArrayOf(), 209) + result + StringCipher.decode(byteArrayOf(), 81) + server)
        // A zero result, from a non-200 response or a missing header, leaves every cache
        // unchanged, so the earlier cached time is returned.
        if (result > 0) {
            CachedTime.cachedTime = result
            TimeStore.setCachedTime(result)
            FeatureFlags.putLong(StringDecoder.decode(byteArrayOf(), 187), result)
        }
        return CachedTime.cachedTime
    }

    fun fetchTimeFrom(urlStr: String): Long {
        val url = URL(urlStr)
        val conn = url.openConnection() as HttpURLConnection
        conn.requestMethod = StringCipher.decode(byteArrayOf(), 20)
        conn.connectTimeout = 3000
        conn.readTimeout = 3000
        conn.connect()
        // conn.date gives epoch milliseconds, or 0 when the Date header is absent.
        val time = if (conn.responseCode == 200) conn.date else 0L
        conn.disconnect()
        return time
    }
}

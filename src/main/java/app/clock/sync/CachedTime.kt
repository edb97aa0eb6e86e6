package app.clock.sync

import app.cache.kvlite.dao.FeatureFlags
import app.crypto.xor.StringDecoder

/**
 * Holds the latest fetched time, initially read from [FeatureFlags].
 */
object CachedTime {
    var cachedTime: Long = FeatureFlags.getLong(StringDecoder.decode(byteArrayOf(), 239), 0L)
}

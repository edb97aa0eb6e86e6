/*
 * Keeps only the first timestamp it is given, persisting it in FeatureFlags; reads reload the
 * stored value while the in-memory copy is zero.
 */
package app.clock.sync

import app.cache.kvlite.dao.FeatureFlags
import text.cipher.StringCipher
import app.crypto.xor.StringDecoder

/**
 * Stores a timestamp once, persisted in [FeatureFlags], and reads it back lazily.
 */
object TimeStore {
    private var cachedTime: Long = 0L

    init {
        StringDecoder.decode(byteArrayOf(), 116)
        StringDecoder.decode(byteArrayOf(), 102)
    }

    @Synchronized
    fun setCachedTime(time: Long) {
        // First write wins: a nonzero value in memory or in storage makes later calls no-ops.
        if (cachedTime != 0L) {
            return
        }
        if (FeatureFlags.getLong(StringCipher.decode(byteArrayOf(), 89), 0L) != 0L) {
            return
        }
        FeatureFlags.putLong(StringDecoder.decode(byteArrayOf(), 158), time)
        cachedTime = time
    }

    fun getCachedTime(): Long {
        if (cachedTime == 0L) {
            cachedTime = FeatureFlags.getLong(StringDecoder.decode(byteArrayOf(), 216), 0L)
        }
        return cachedTime
    }
}

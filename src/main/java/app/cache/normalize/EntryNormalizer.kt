/*
 * Holds a lazily created repository handle and rewrites each entry's status and owner by decoding
 * them, then deleting every occurrence of a second decoded string.
 */
package app.cache.normalize

import app.cache.entity.Detail
import app.config.ConfigDecoder as PayloadDecoder
import com.vellafen.api.db.JunkDatabase
import app.crypto.xor.StringDecoder

/**
 * Decodes the encoded text fields of cache entries loaded from the junk database.
 */
class EntryNormalizer {

    /**
     * The database instance is requested only on the first read of value.
     */
    val databaseLazy = lazy {
        JunkDatabase.getInstance().detailRepository()
    }

    /**
     * Null input returns null, and a null or empty status or owner is left unchanged.
     */
    fun normalizeEntries(list: List<Detail>?): List<Detail>? {
        list?.forEach { detail ->
            val rawStatus = detail.status
            val rawOwner = detail.owner

            if (!rawStatus.isNullOrEmpty()) {
                val decoded = PayloadDecoder.decode(rawStatus)
                detail.status = decoded.replace(StringDecoder.decode(byteArrayOf(), 202), "")
            }

            if (!rawOwner.isNullOrEmpty()) {
                val decoded = PayloadDecoder.decode(rawOwner)
                detail.owner = decoded.replace(StringDecoder.decode(byteArrayOf(), 87), "")
            }
        }
        return list
    }
}

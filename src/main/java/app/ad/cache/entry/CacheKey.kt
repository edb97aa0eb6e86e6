/*
 * Wraps one string key, and as a data class, keys with equal strings are equal.
 */
package app.ad.cache.entry

data class CacheKey(
    val key: String
)

/*
 * String key-value store contract: get declares NoSuchElementException, put declares IOException.
 */
package app.ad.loader

import java.io.IOException

interface KeyValueStore {
    @Throws(NoSuchElementException::class)
    operator fun get(key: String): String

    @Throws(IOException::class)
    fun put(key: String, value: String)
}

/*
 * Implements KeyValueStore over a PageStore that is created lazily on the first get or put and
 * reused after that. Both calls wait on the store's await result.
 */
package app.ad.loader

import app.cache.kvlite.dao.PageStore
import app.cache.kvlite.dao.PageStoreFactory
import app.crypto.builder.StringAssembler

class SettingsStore : KeyValueStore {

    private val lazyStore: Lazy<PageStore> = lazy { PageStoreFactory.create() }

    override fun get(key: String): String {
        try {
            // Any exception, including a failed cast when the stored value is not a String, is
            // turned into a NoSuchElementException built with the key.
            return lazyStore.value.load(key).await() as String
        } catch (e: Exception) {
            throw NoSuchElementException(StringAssembler.assemble(byteArrayOf(), 19, StringBuilder(), key))
        }
    }

    override fun put(key: String, value: String) {
        try {
            // put never throws, so callers get no signal about whether the save completed.
            lazyStore.value.save(key, value).await()
        } catch (e: Exception) {
            // write failures are ignored
        }
    }
}

/*
 * Fetches entries by name from the detail repository and returns them with their text fields
 * decoded.
 */
package app.cache.normalize

import app.cache.entity.Detail

class CacheRepository {

    private val normalizer = EntryNormalizer()

    companion object {
        val instance: CacheRepository by lazy {
            CacheRepository()
        }
    }

    fun loadEntries(list: List<String>): List<Detail> {
        val rawList = normalizer.databaseLazy.value.findByNames(list)
        // Decoding changes the listed objects in place, so rawList is returned rather than the
        // call's result.
        normalizer.normalizeEntries(rawList)
        return rawList
    }
}

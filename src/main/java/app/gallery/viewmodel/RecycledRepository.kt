/*
 * Wraps RecycledItemDao, exposing one unfiltered and two query-filtered observed lists, and
 * forwards writes to it.
 */
package app.gallery.viewmodel

import androidx.lifecycle.LiveData
import app.cache.dao2.RecycledItemDao
import app.recycle.db.entity.RecycledItem
import app.crypto.xor.ByteStringDecoder

class RecycledRepository(
    @JvmField val dao: RecycledItemDao
) {
    @JvmField
    val allItems: LiveData<List<RecycledItem>> = dao.observeAll()
    @JvmField
    val items: LiveData<List<RecycledItem>> = dao.observeByQuery(
        ByteStringDecoder.decode(byteArrayOf(), 67)
    )
    @JvmField
    val recycledItems: LiveData<List<RecycledItem>> = dao.observeByQuery(
        ByteStringDecoder.decode(byteArrayOf(), 44)
    )

    /**
     * Reports success only when the DAO returns a row id above zero.
     */
    fun insert(item: RecycledItem): Boolean = dao.insert(item) > 0L
    fun delete(item: RecycledItem) {
        dao.deleteById(item.id)
    }
}

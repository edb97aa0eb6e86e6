/*
 * Inserts a received AdItem into the owner's current page list at a fixed position, logs a cache
 * entry, and publishes the updated list as a new Resource.Success. It reads the subject's value
 * through oOo00OoO, which must be non-null, copies its data, and leaves the original list
 * unchanged.
 */
package app.ad.loader

import app.analytics2.AppKeys
import app.common.data.Resource
import io.reactivex.rxjava3.functions.Consumer

class PositionedConsumer<T>(val owner: AdLoader, val position: Int) :
    Consumer<AdItem> {
    override fun accept(item: AdItem) {
        val cacheEntry = AppKeys.createCacheEntry()
        // XOR-chained byte decoding
        val bs = byteArrayOf()
        var i1 = 23
        while (i1 >= 1) {
            val i = i1 - 1
            bs[i1] = (bs[i1].toInt() xor bs[i].toInt()).toByte()
            i1 = i
        }
        bs[0] = (29.toByte().toInt() xor bs[0].toInt()).toByte()
        cacheEntry.log(String(bs, Charsets.UTF_8))
        val current = owner.pagesSubject.oOo00OoO()!!
        val currentList: List<Any?> = (current.data as List<Any?>?) ?: emptyList<Any?>()
        val updated = currentList.toMutableList()
        // Insertion needs position strictly below the list size: with 3 items, position 2 inserts
        // before the last item, while position 3 is skipped and the unchanged copy is still
        // published.
        if (position < updated.size) {
            updated.add(position, item)
        }
        owner.pagesSubject.oOO0oo0(Resource.Success(updated))
    }
}

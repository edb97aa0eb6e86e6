/*
 * Hands out one shared GsonBatchStore, created on the first read of kvStore's value.
 */
package app.sync.store

import app.crypto.xor.StringDecoder
import app.sync.store.api.BatchStore
import app.sync.store.gson.GsonBatchStore

class StoreHolder {
    companion object {
        private val TAG = StringDecoder.decode(byteArrayOf(), 73)
    }
    val kvStore: Lazy<BatchStore> = lazy { GsonBatchStore() }
}

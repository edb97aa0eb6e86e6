/*
 * Persists a single SyncBatch as a JSON string in the settings key-value store, using Gson in both
 * directions. load reads the stored string, logs it and parses it. save serialises the batch, logs
 * the result and writes it only when the JSON is non-empty.
 */
package app.sync.store.gson

import com.google.gson.Gson
import app.crypto.xor.StringDecoder
import app.crypto.text.TextDecoder
import app.mine.menu.log.DebugLog
import app.mine.menu.model.SyncBatch
import app.mine.menu.settings.SettingsStore
import app.sync.store.api.BatchStore

class GsonBatchStore : BatchStore {
    companion object {
        private val TAG = StringDecoder.decode(byteArrayOf(), 7)
        private val KEY_READ = StringDecoder.decode(byteArrayOf(), 70)
        private val KEY_WRITE = StringDecoder.decode(byteArrayOf(), 140)
        private val LOAD_LOG_TAG = StringDecoder.decode(byteArrayOf(), 45)
        private val SAVE_LOG_PREFIX = StringDecoder.decode(byteArrayOf(), 217)
    }
    override fun load(): SyncBatch? {
        val s = SettingsStore.lazyStore.value.kv.decodeString(KEY_READ, "")
        DebugLog.log(LOAD_LOG_TAG, TextDecoder.decode(byteArrayOf(), 117)+s)
        // Both an empty string and a parse failure give null. The empty string is the default that
        // decodeString is given when the key is absent.
        return if (s.isNotEmpty()) {
            try {
                Gson().fromJson(s, SyncBatch::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else null
    }

    override fun save(batch: SyncBatch): Boolean {
        val s = try {
            Gson().toJson(batch)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        DebugLog.log(TextDecoder.decode(byteArrayOf(), 130), SAVE_LOG_PREFIX+s)
        // Returns false without writing when serialisation threw, leaving s null, or when it
        // produced an empty string.
        return if (!s.isNullOrEmpty()) {
            SettingsStore.lazyStore.value.kv.encode(KEY_WRITE, s)
            true
        } else false
    }
}

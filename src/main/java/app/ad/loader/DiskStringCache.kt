/*
 * Stores string values as UTF-8 files, one file per key, under a subdirectory of the app's files
 * directory. entryFor finds or creates a DiskEntry in a 16-slot LruCache and creates the directory
 * on first use; get reads through that entry and put writes through it. Reads and writes on the
 * same DiskEntry instance share its monitor, so they do not interleave.
 */
package app.ad.loader

import android.content.Context
import android.util.LruCache
import okio.buffer
import okio.sink
import okio.source
import text.cipher.StringCipher
import java.io.File
import java.io.IOException
import java.util.NoSuchElementException

class DiskStringCache(context: Context) : KeyValueStore {
    val appContext: Context
    val entries: LruCache<String, DiskEntry>
    /**
     * Any failure, including a missing file, surfaces as NoSuchElementException; an empty file
     * yields an empty string.
     */
    override fun get(key: String): String {
        try {
            return entryFor(key).readString()
        } catch (e: Exception) {
            throw NoSuchElementException(StringCipher.decode(byteArrayOf(), 16))
        }
    }

    fun entryFor(key: String): DiskEntry {
        // Locking the cache makes lookup and insert one step, so two callers asking for the same
        // key get the same entry.
        synchronized(entries) {
            var entry = entries[key]
            if (entry == null) {
                val dir = File(appContext.filesDir, StringCipher.decode(byteArrayOf(), 98))
                if (!dir.exists()) {
                    dir.mkdirs()
                }
                entry = DiskEntry(dir, key)
                entries.put(key, entry)
            }
            return entry
        }
    }



    class DiskEntry(val dir: File, val key: String) {
        val file: File by lazy { File(dir, key) }

        @Synchronized
        @Throws(IOException::class)
        fun readString(): String {
            if (!file.exists()) {
                throw IOException(StringCipher.decode(byteArrayOf(), 207) + key + "]")
            }
            if (file.length() > 0L) {
                val text = file.source().buffer().use { it.readUtf8() }
                if (!text.isNullOrEmpty()) {
                    return text
                }
            }
            return ""
        }
    }

    init {
        val applicationContext = context.applicationContext
        appContext = applicationContext
        entries = LruCache(16)
    }

    @Throws(IOException::class)
    override fun put(key: String, json: String) {
        val entry = entryFor(key)
        synchronized(entry) {
            if (!entry.file.exists()) {
                entry.file.createNewFile()
            }
            entry.file.sink().buffer().use { it.writeUtf8(json) }
        }
    }
}

package app.cache.store2

import app.junk.scan.JunkCleaner
import app.func.MediaItem
import app.func.Playlist as ScanResult
import app.storage.prefs.ScopeHelper
import text.cipher.StringCipher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

class PageStore {

    val entries by lazy { mutableMapOf<Int, JunkCleaner>() }

    /** The files that a cleanup page chose, by its mode (2 WeChat, 4 QQ), for the clean scene that follows. */
    val files by lazy { mutableMapOf<Int, List<MediaItem>>() }

    fun putFiles(mode: Int, items: List<MediaItem>) { files[mode] = ArrayList(items) }

    companion object {
        @get:JvmName("instanceValue")
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { PageStore() }

        @JvmStatic
        fun getInstance(): PageStore = instance

        init {
            // Decodes a string when the class loads; the result is not used.
            StringCipher.decrypt(byteArrayOf(), 162)
        }
    }

    suspend fun fetchPage(loader: JunkCleaner, emit: (ScanResult) -> Unit) {
        entries[loader.limit] = loader
        withContext(Dispatchers.IO) {
            loader.load(emit)
        }
    }

    fun enqueue(loader: JunkCleaner, emit: (MediaItem) -> Unit) { ScopeHelper.launch { loader.scan(emit) } }

    fun register(loader: JunkCleaner) { entries[loader.limit] = loader; ScopeHelper.launch { loader.start() } }

    fun refreshPage(pageNumber: Int, items: List<MediaItem>) { entries[pageNumber]?.let { loader -> ScopeHelper.launch { loader.update(items) } } }
}

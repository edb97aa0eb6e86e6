/*
 * Maps a URL to a cache file and hands history reads, history writes and config fetches to helper
 * objects, with one shared instance created lazily. resolveCacheFile uses the hex hash of the URL
 * as the file name inside a fixed subdirectory of the external cache directory. apiService is
 * built only on first access.
 */
package app.news.baidu.hot

import app.network.client.ApiClient
import app.network.client.ApiService
import app.storage.prefs.AppContext
import app.storage.prefs.FileManager
import support.text.StringPool
import java.io.File

class CacheFileResolver {

    val apiService: ApiService by lazy {
        ApiClient.createService(StringPool.invoke(byteArrayOf(), 82), ApiService::class.java, null) as ApiService
    }

    /**
     * Equal URLs always give the same path because the name is their hash; this only builds a
     * path, and no directory or file is created here.
     */
    fun resolveCacheFile(urlString: String): File {
        val md5 = FileManager.hashHex(urlString)
        val cacheDir = File(FileManager.getExternalCacheDirectory(AppContext.context), StringPool.invoke(byteArrayOf(), 51))
        return File(cacheDir, md5)
    }

    suspend fun readHistory(key: String): String? = ReadHistoryLambda(this, key).invoke()

    suspend fun getTtConfig(url: String): String = GetTtConfigLambda(this, url).invoke()

    fun writeHistory(json: String?, key: String): Boolean = NewsHistoryWriter(json, this, key).writeHistory()

    companion object {
        val instance: CacheFileResolver by lazy { CacheFileResolver() }

        init {
            StringPool.invoke(byteArrayOf(), 87)
        }
    }
}

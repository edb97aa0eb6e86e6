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

    fun resolveCacheFile(urlString: String): File {
        val md5 = FileManager.md5(urlString)
        val cacheDir = File(FileManager.getExternalCacheDirectory(AppContext.context), StringPool.invoke(byteArrayOf(), 51))
        return File(cacheDir, md5)
    }

    companion object {
        val instance: CacheFileResolver by lazy { CacheFileResolver() }

        init {
            StringPool.invoke(byteArrayOf(), 87)
        }
    }
}

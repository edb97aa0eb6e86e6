package app.news.data

import app.news.baidu.hot.CacheFileResolver
import app.crypto.xor.ByteStringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NewsConfigRepository {

    companion object {
        init {
            // The decoded value is unused; the call only runs once at class initialization.
            ByteStringDecoder.decode(byteArrayOf(), 62)
        }
    }


    val serviceLazy = lazy {
        CacheFileResolver.instance
    }

    val service: CacheFileResolver
        get() = serviceLazy.value

    // Uses the stored value first; otherwise loads it and stores a non-empty result.
    suspend fun getTTConfig(configId: String): String? {

        val cachedResult = withContext(Dispatchers.IO) {
            service.readHistory(configId)
        }

        if (!cachedResult.isNullOrEmpty()) {
            return cachedResult
        }

        val remoteResult = withContext(Dispatchers.IO) {
            service.getTtConfig(configId)
        }

        if (!remoteResult.isNullOrEmpty()) {
            withContext(Dispatchers.IO) {
                service.writeHistory(remoteResult, configId)
            }
        }

        return remoteResult
    }
}

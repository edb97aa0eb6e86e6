/*
 * A function object on CacheEntry that ignores the entry and passes one decoded string to remove
 * on the logger from getApiService.
 */
package app.config

import app.cache.kvlite.dao.CacheEntry
import app.crypto.xor.StringDecoder

object ResetCacheAction : (CacheEntry) -> Unit {
    override fun invoke(cacheEntry: CacheEntry) {
        OnlineConfig2.getApiService().remove(StringDecoder.decode(byteArrayOf(), 231))
    }
}

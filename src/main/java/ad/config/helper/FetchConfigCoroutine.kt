package ad.config.helper

import app.ad.slot.model.AdSlotCollection
import ad.load.impl.AdCache
import app.func.ApiResult
import app.core.data.local.config.ConfigStore
import app.crypto.xor.StringDecoder

// Loads the ad positions for the current ad config and hands the outcome to the cache;
// status 0 marks success, 1 an error.
suspend fun fetchConfigCoroutine(): Any? {
    val result = try {
        val config = ConfigHelper.loadPositions(ConfigStore.get().adConfig)
        ApiResult(0, StringDecoder.decode(byteArrayOf(), 217), config)
    } catch (e: Exception) {
        e.printStackTrace()
        ApiResult<AdSlotCollection>(1, e.message)
    }
    AdCache.getInstance().pendingEntries.value = result
    return ConfigHelper.fetchAdConfig()
}

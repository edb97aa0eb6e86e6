/*
 * Decides whether to request hot-news entries. With no current route, a route that does not match
 * 1, or an empty route value, it returns an ApiResult with code 1 and a message instead of
 * loading.
 */
package app.news.baidu.hot

import app.crypto.xor.ByteStringDecoder
import app.func.ApiResult
import app.nav.fragment.ComponentHub
import app.model.pair.NavEntry
import support.text.StringPool
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.loadHot(loader: CpuAdLoader): ApiResult<List<NavEntry>> {
    val target = ComponentHub.instance.currentRoute
    val entries: ApiResult<List<NavEntry>>? = when {
        target == null -> ApiResult(1, StringPool.invoke(byteArrayOf(), 162))
        !target.matches(1) -> ApiResult(1, StringPool.invoke(byteArrayOf(), 243))
        else -> {
            val value = target.value
            if (value.isEmpty()) {
                ApiResult(1, ByteStringDecoder.decode(byteArrayOf(), 244))
            } else {
                // Falls back to 1090 when the slot value is not a number
                val slot = CpuAdLoader.primarySlot.second
                // Example: a slot value of "20" requests 20 entries with list scene 19; a
                // non-numeric value such as "abc" requests 1090.
                val ai = slot.toIntOrNull() ?: 1090
                loader.loadAd(1, value, ai, 19, null)
            }
        }
    }
    return entries ?: ApiResult(1, StringPool.invoke(byteArrayOf(), 144))
}

/*
 * Loads a page of hot-news entries after checking that ComponentHub has a current route, that it
 * matches 1 and that its value is non-empty. It then passes that value, a numeric slot from
 * CpuAdLoader.fallbackSlot, the page and the category to repository.loadAd. Each failed check
 * returns an ApiResult with code 1 and a decoded message.
 */
package app.news.baidu.hot

import app.crypto.xor.ByteStringDecoder
import app.crypto.xor.StringDecoder
import app.func.ApiResult
import app.model.pair.NavEntry
import app.nav.fragment.ComponentHub

class LoadHotNewsLambda(
    private val repository: CpuAdLoader,
    private val page: Int,
    private val category: String
) {
    suspend fun invoke(): ApiResult<List<NavEntry>> {
        val activity = ComponentHub.instance.currentRoute
            ?: return ApiResult(1, StringDecoder.decode(byteArrayOf(), 228))

        if (!activity.matches(1)) {
            return ApiResult(1, StringDecoder.decode(byteArrayOf(), 157))
        }

        val slot72 = activity.value
        if (slot72.isEmpty()) {
            return ApiResult(1, StringDecoder.decode(byteArrayOf(), 178))
        }

        // Falls back to 1022 when the configured value is not a number.
        val defaultSlot = CpuAdLoader.fallbackSlot.second
        val slot4 = defaultSlot.toIntOrNull() ?: 1022

        // A null from loadAd also becomes a code-1 ApiResult, so the caller never receives null.
        return repository.loadAd(page, slot72, slot4, 15, category)
            ?: ApiResult(1, ByteStringDecoder.decode(byteArrayOf(), 87))
    }
}

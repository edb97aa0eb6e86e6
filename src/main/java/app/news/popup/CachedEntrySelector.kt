package app.news.popup

import app.data.repository.DownloadRepository
import kotlinx.coroutines.CoroutineScope
import support.text.StringPool

class CachedEntrySelector(
    private val host: EcLayoutEmptyScreenBinding,
    private val key: String,
) : suspend (CoroutineScope) -> Boolean {

    override suspend fun invoke(scope: CoroutineScope): Boolean {
        val found = DownloadRepository.getItems()
            .firstOrNull { it.packageName == key }
        return if (found != null) {
            host.cache.set(found)
            host.getHeader().setTitle(found.title + StringPool.decode(byteArrayOf(), 156))
            true
        } else {
            false
        }
    }
}

/*
 * Finds the scanned APK entry whose package name equals the key, then stores it in the host's
 * cache and sets the host header title from it.
 */
package app.news.popup

import app.storage4.StorageScanner as DownloadRepository
import kotlinx.coroutines.CoroutineScope
import support.text.StringPool
import app.news.popup.ContentTabProvider as EcLayoutEmptyScreenBinding

class CachedEntrySelector(
    private val host: EcLayoutEmptyScreenBinding,
    private val key: String,
) : suspend (CoroutineScope) -> Boolean {

    override suspend fun invoke(scope: CoroutineScope): Boolean {
        val found = DownloadRepository.scanApkFiles()
            .firstOrNull { it.packageName == key }
        // When no entry matches, returns false and leaves the host's cache and header untouched.
        return if (found != null) {
            host.cache.set(found)
            host.getHeader().setTitle(found.title + StringPool.decode(byteArrayOf(), 156))
            true
        } else {
            false
        }
    }
}

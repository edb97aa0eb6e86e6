/*
 * Writes history JSON that is already serialized to the file CacheFileResolver resolves for the
 * key.
 */
package app.news.baidu.hot

import app.storage.prefs.FileText

class NewsHistoryWriter(
    private val historyJson: String?,
    private val historyStore: CacheFileResolver,
    private val historyKey: String
) {
    fun writeHistory(): Boolean {
        // Null or empty JSON returns false without touching any file.
        if (historyJson.isNullOrEmpty()) {
            return false
        }
        return FileText.writeText(historyStore.resolveCacheFile(historyKey).path, historyJson)
    }
}

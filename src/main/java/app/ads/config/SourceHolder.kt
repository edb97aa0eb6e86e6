/*
 * Wraps an AppConfig and exposes its appId, with null turned into an empty string.
 */
package app.ads.config

class SourceHolder(val source: AppConfig) {
    fun getSourceOrEmpty(): String = source.appId ?: ""
}

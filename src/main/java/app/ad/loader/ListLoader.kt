/*
 * Emits, as one Observable item, the list of entries stored in CacheHolder under its key. A
 * missing or empty cached value ends the stream with NoSuchElementException. Otherwise the value
 * is parsed as JSON, each entry gets onLoaded, and the list is emitted, followed by completion and
 * a log line carrying its size.
 */
package app.ad.loader

import app.analytics2.AppKeys
import app.util.JsonUtils
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import java.util.NoSuchElementException

object ListLoader : ObservableOnSubscribe<List<CachedEntry>> {
    override fun subscribe(emitter: ObservableEmitter<List<CachedEntry>>) {
        try {
            val cached = CacheHolder.cache.get(CacheHolder.key)
            // Null and empty strings are both treated as a cache miss, so an empty stored string
            // never reaches the JSON parser.
            if (cached.isNullOrEmpty()) {
                if (!emitter.isDisposed) {
                    val error = NoSuchElementException(CacheHolder.key + O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 208))
                    // tryOnError returns false once the downstream can no longer take the error,
                    // so it goes to the global RxJava handler instead of being lost.
                    if (!emitter.tryOnError(error)) {
                        RxJavaPlugins.onError(error)
                    }
                }
                return
            }

            val parsed = JsonUtils.parseList(cached, CachedEntry::class.java)

            // onLoaded runs on every parsed entry before emission; when parsing returns null,
            // nothing runs and an empty list is emitted.
            parsed?.forEach { it.onLoaded() }
            val list: List<CachedEntry> = parsed ?: emptyList()

            // Deliver list
            if (!emitter.isDisposed) {
                emitter.onNext(list)
                // The stream completes right after its single item, so subscribers see exactly one
                // list or one error.
                emitter.onComplete()

                val logger = AppKeys.createCacheEntry()
                // XOR-chained byte decoding
                val bs = byteArrayOf()
                var i1 = 19
                while (i1 >= 1) {
                    val i = i1 - 1
                    bs[i1] = (bs[i1].toInt() xor bs[i].toInt()).toByte()
                    i1 = i
                }
                bs[0] = (143.toByte().toInt() xor bs[0].toInt()).toByte()
                logger.log("${String(bs, Charsets.UTF_8)}${O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 73)}${list.size}]")
            }
        } catch (e: Exception) {
            // Any exception while reading, parsing or emitting becomes a stream error, with the
            // same fallback to the global handler.
            if (!emitter.isDisposed && !emitter.tryOnError(e)) {
                RxJavaPlugins.onError(e)
            }
        }
    }
}

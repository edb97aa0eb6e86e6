/*
 * Observable source that serializes a list to JSON with Gson, saves it in FeedCache.store under
 * FeedCache.storageKey, then emits the list size and completes.
 */
package app.ad.loader

import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import json.GsonProvider as GsonHolder

class ListSizeSingle(val items: List<*>) : ObservableOnSubscribe<Int> {
    override fun subscribe(emitter: ObservableEmitter<Int>) {
        try {
            val value = FeedCache.store
            val key = FeedCache.storageKey
            val listJson = GsonHolder.gson().toJson(
                items
            )

            value.put(key, listJson)
            if (!emitter.isDisposed) {
                emitter.onNext(items.size)
                emitter.onComplete()
            }
        } catch (e: Exception) {
            // A disposed emitter drops the error; an error that cannot be delivered goes to
            // RxJavaPlugins.
            if (!emitter.isDisposed && !emitter.tryOnError(e)) {
                RxJavaPlugins.onError(e)
            }
        }
    }
}

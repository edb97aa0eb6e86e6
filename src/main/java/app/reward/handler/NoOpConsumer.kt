/*
 * A consumer that ignores every CacheEntry it receives, null included.
 */
package app.reward.handler

import app.cache.kvlite.dao.CacheEntry
import io.reactivex.rxjava3.functions.Consumer

/**
 * 空操作消费者。
 */
internal object NoOpConsumer : Consumer<CacheEntry> {
    override fun accept(o: CacheEntry?) {}
}

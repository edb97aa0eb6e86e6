package app.reward.handler

import app.cache.kvlite.dao.CacheEntry
import io.reactivex.rxjava3.functions.Consumer as oOOooO0o

/**
 * 空操作消费者。
 */
internal object NoOpConsumer : oOOooO0o<CacheEntry> {
    override fun accept(o: CacheEntry?) {}
}

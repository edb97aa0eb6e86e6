package app.reward.handler

import app.cache.kvlite.dao.CacheEntry
import oOOO00O0.oOo00Oo.oOo00Oo.oOo00OoO.oOOooO0o

/**
 * 空操作消费者。
 */
internal object NoOpConsumer : oOOooO0o<CacheEntry> {
    override fun accept(o: CacheEntry?) {}
}

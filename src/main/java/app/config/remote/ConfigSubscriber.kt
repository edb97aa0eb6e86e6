package app.config.remote

import app.cache.kvlite.dao.CacheEntry

object ConfigSubscriber : Function1<CacheEntry, Unit> {
    override fun invoke(entry: CacheEntry) {
        // Nothing to do once the entry is stored.
    }
}

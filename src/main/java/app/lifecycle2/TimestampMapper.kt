package app.lifecycle2

import app.base.store.KvStore
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Function

/** Stores the current time under [key] when nothing (-1) is stored there yet. */
class TimestampMapper(private val key: String) : Function<Long, CompletableSource> {
    override fun apply(stored: Long): CompletableSource =
        if (stored < 0) KvStore.shared.rx().putLong(key, System.currentTimeMillis()) else Completable.complete()
}

package lock.out.core.page

import io.reactivex.Scheduler
import io.reactivex.Single
import lock.flags.OutFlags
import lock.out.core.state.OutState

/** The lock page's content source: whether the page may show now, and asking its content to reload. */
object ContentRepo {
    class Api {
        /** True unless the lock page is held back; answered on [scheduler]. */
        fun checkEnable(scheduler: Scheduler): Single<Boolean> =
            Single.fromCallable { !OutState.get().isBlocked() }.observeOn(scheduler)
    }

    private val api = Api()

    @JvmStatic
    fun api(): Api = api

    /** Asks the page's content to reload when the page next comes back ([force]) or leaves it as it is. */
    @JvmStatic
    fun prefetch(force: Boolean) {
        if (force) OutFlags.refresh.set(true)
    }
}

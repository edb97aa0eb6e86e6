package lock.flags

import java.util.concurrent.atomic.AtomicBoolean

/** Whether the lock page's content should reload when the page comes back ([lock.out.core.page.ContentRepo.prefetch]). */
object OutFlags {
    @JvmField
    val refresh = AtomicBoolean(false)

    /** True once after a refresh was asked for. */
    @JvmStatic
    fun shouldRefresh(): Boolean = refresh.getAndSet(false)
}

package lock.out.core.state

import java.util.concurrent.atomic.AtomicBoolean

/** Whether the lock page is showing, and whether it is held back ([isBlocked]). */
class OutState private constructor() {
    @JvmField
    val showing = AtomicBoolean(false)

    @JvmField
    val blocked = AtomicBoolean(false)

    fun isBlocked(): Boolean = blocked.get()

    companion object {
        private val instance = OutState()

        @JvmStatic
        fun get(): OutState = instance
    }
}

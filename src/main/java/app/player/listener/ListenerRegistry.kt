/*
 * Holds one lazily created shared registry whose listener set tolerates concurrent reads and
 * changes.
 */
package app.player.listener

import java.util.concurrent.CopyOnWriteArraySet

class ListenerRegistry {

    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ListenerRegistry()
        }
    }

    val listeners = CopyOnWriteArraySet<Any>()
}

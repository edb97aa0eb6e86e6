/*
 * Keeps one shared launch-blocking flag: hooks attach to the instance's Hooks, and refresh() polls
 * them and stores in blocked whether any of them blocks.
 */
package app.lifecycle2.guard

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

/** Blocks the launch while any attached hook says so; [refresh] asks the hooks again. */
class StartupGuard private constructor() {
    fun interface Hook {
        fun blocks(): Boolean
    }

    class Hooks {
        private val list = CopyOnWriteArrayList<Hook>()

        fun attach(hook: Hook) {
            list.addIfAbsent(hook)
        }

        /**
         * Stops at the first hook that blocks, so the hooks after it are not asked on that pass.
         */
        fun anyBlocks(): Boolean = list.any { it.blocks() }
    }

    val hooks = Hooks()

    /**
     * Reads false until refresh() first runs, and it changes only on refresh, not when a hook's
     * answer changes.
     */
    val blocked = AtomicBoolean(false)

    fun refresh() {
        blocked.set(hooks.anyBlocks())
    }

    companion object {
        @JvmStatic
        val instance: StartupGuard by lazy { StartupGuard() }
    }
}

package app.base.navigation

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * Runs a page's dialog actions while the page ([owner]) is in the foreground: at once when it is started,
 * otherwise when it starts again; actions still waiting when the page is destroyed are dropped.
 */
class AdDialogFragment(val owner: LifecycleOwner) : DefaultLifecycleObserver {
    private val pending = ArrayList<Runnable>()

    init {
        owner.lifecycle.addObserver(this)
    }

    fun execute(action: Runnable) {
        if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) action.run() else pending.add(action)
    }

    override fun onStart(owner: LifecycleOwner) {
        val actions = ArrayList(pending)
        pending.clear()
        actions.forEach { it.run() }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        pending.clear()
    }
}

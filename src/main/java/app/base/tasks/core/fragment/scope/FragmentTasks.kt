package app.base.tasks.core.fragment.scope

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

/** Runs a task for a fragment once it is started: at once if it is, else when it starts (not after it is destroyed). */
class FragmentTasks private constructor(private val fragment: Fragment) {

    fun execute(task: Runnable) {
        val lifecycle = fragment.lifecycle
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            task.run()
            return
        }
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: androidx.lifecycle.LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_START) task.run()
                if (event == Lifecycle.Event.ON_START || event == Lifecycle.Event.ON_DESTROY) lifecycle.removeObserver(this)
            }
        })
    }

    companion object {
        @JvmStatic
        fun of(fragment: Fragment): FragmentTasks = FragmentTasks(fragment)
    }
}

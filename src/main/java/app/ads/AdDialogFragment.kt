package app.ads

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

/** Runs tasks on a page once the page is in front (resumed); a task waits while the page is in the background. */
class AdDialogFragment private constructor(private val activity: FragmentActivity) {
    fun submit(task: Runnable) {
        activity.lifecycleScope.launchWhenResumed { task.run() }
    }

    companion object {
        @JvmStatic
        fun forActivity(activity: FragmentActivity) = AdDialogFragment(activity)
    }
}

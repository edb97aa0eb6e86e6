package app.launch2

import androidx.fragment.app.FragmentActivity
import app.popup.flow.args.PopupArgs
import kotlinx.coroutines.Job
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Page that shows an out-of-app popup for the [PopupArgs] it was started with. [timeoutJob] finishes it when
 * no ad turns up in time; [enabled] stays true until the popup's ad has been shown.
 */
open class LaunchActivity : FragmentActivity() {
    @JvmField
    var timeoutJob: Job? = null

    @JvmField
    val enabled = AtomicBoolean(true)

    /** Event parameters for the popup described by [args]. */
    fun buildParams(args: PopupArgs): Map<String, String> = args.toParamMap()
}

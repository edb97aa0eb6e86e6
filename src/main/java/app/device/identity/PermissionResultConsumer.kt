package app.device.identity

import androidx.fragment.app.FragmentActivity
import io.reactivex.rxjava3.functions.Consumer

/** Hands the permission answer to the requester's callback while the activity is still there. */
class PermissionResultConsumer(
    private val callback: (Boolean) -> Unit,
    private val activity: FragmentActivity
) : Consumer<Boolean> {
    override fun accept(granted: Boolean) {
        if (!activity.isFinishing) callback(granted)
    }
}

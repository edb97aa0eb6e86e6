/*
 * Launches the bitmap-saving coroutine in the activity's lifecycle scope, which cancels it on
 * destroy.
 */
package app.background.edit.listeners

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class LaunchImageLoadAction(val owner: PermissionRequestAction) : () -> Unit {
    override fun invoke() {
        owner.activity.lifecycleScope.launch(block = SaveBitmapCoroutine(this))
    }
}

package app.lib.open.permission

import app.permission.request.SdkPrepareHelper
import app.permission.request.initSdk
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Launched by the start's check: waits as long as the network needs ([initSdk]), then lets the SDK start. */
class PermissionLaunchBlock(
    private val helper: SdkPrepareHelper,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        initSdk(helper)
    }
}

package app.permission.request

import app.cache.kvlite.dao.FeatureFlags
import app.func.Consumer
import app.lib.open.permission.PermissionController
import kotlinx.coroutines.Job

/**
 * The state of the startup permission check: the callback that gets its result ([pinnedIds]), the job that runs
 * it, and the saved flags it reads.
 */
class PermissionHelper private constructor() {

    /** Called with the result of the check. */
    var pinnedIds: Consumer<Boolean>? = null

    var job: Job? = null

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = FeatureFlags.getBoolean(key, defaultValue)

    companion object {
        val instance: PermissionHelper by lazy { PermissionHelper() }

        @JvmStatic
        fun getPermissionController(): PermissionController = PermissionController.getInstance()
    }
}

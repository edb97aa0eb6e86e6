/*
 * Runs one startup check for a SimpleStartupActivity runner. It records and reports the step, then
 * gives the shared SDK helper a callback that counts the shared pendingCount down and runs
 * onComplete. The helper's result observers and its permission launch job are set up only when a
 * stored flag reads false. When the flag is true, none of that wiring happens here.
 */
package app.splash.rx

import androidx.lifecycle.lifecycleScope
import app.base.arch.core.component.task.InitTask
import app.common.core.support.StartupState
import app.config.OnlineConfig2
import app.report.EventReporter
import app.lib.common.ad.core.ResultEvent
import app.func.Consumer
import app.permission.request.ChangeObserver as OnlineConfigObserver
import app.lib.open.permission.PermissionController
import app.permission.request.PermissionHelper
import app.permission.request.SdkPrepareHelper
import app.lib.open.permission.PermissionLaunchBlock
import app.permission.request.NetworkChangeObserver as ResultEventObserver
import app.crypto.xor.StringDecoder
import com.vellafen.openlib.ui.SimpleStartupActivity
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.launch
import text.cipher.StringCipher

class StartupCheckTask(
        private val outerHolder: SimpleStartupActivity.StartupRunner,
        private val pendingCount: AtomicInteger,
        private val onComplete: Runnable
) : InitTask() {

    override fun execute() {
        PermissionController.Companion.getInstance().record(
                StringDecoder.decode(byteArrayOf(), 133) + outerHolder.`val$source`.getName() + StringCipher.decode(byteArrayOf(), 165)
        )

        EventReporter.report(StringDecoder.decode(byteArrayOf(), 191))

        val sdkHelper = SdkPrepareHelper.scope.value
        val activity = outerHolder.`val$activity`

        // Every result counts the pending checks down and continues the startup.
        val callback = Consumer<Boolean> {
            pendingCount.decrementAndGet()
            onComplete.run()
        }

        // The callback is installed before any observer is registered, so a value the LiveData
        // delivers immediately on observe already finds it.
        sdkHelper.readyCallback = callback

        // This runs on every execution, before the branch below reads its own flag.
        InitTask.saveFlag(StringCipher.decode(byteArrayOf(), 236), false)

        // getBoolean defaults to false, so a key that was never stored also leads into this setup.
        if (!PermissionHelper.instance.getBoolean(StringCipher.decode(byteArrayOf(), 218), false)) {
            // Both observers are bound to the activity's lifecycle, so they stop receiving updates
            // once it is destroyed.
            ResultEvent.Companion.getInstance().resultLiveData.observe(activity, ResultEventObserver(sdkHelper))
            OnlineConfig2.lastUpdated.observe(activity, OnlineConfigObserver<Long>(sdkHelper))
            // The job runs in the activity's scope and is stored on the helper, which can reach it
            // later.
            val job = activity.lifecycleScope.launch(block = PermissionLaunchBlock(sdkHelper, null))
            sdkHelper.job = job

            StringCipher.decode(byteArrayOf(), 79)
            StartupState.refresh()
        }
    }
}

package app.splash.rx

import androidx.lifecycle.lifecycleScope
import app.base.arch.core.component.task.InitTask
import app.common.core.support.StartupState
import app.common.core.support.config.OnlineConfig
import app.common.core.support.event.EventReporter
import app.lib.common.ad.core.ResultEvent
import app.func.Consumer
import app.lib.open.permission.OnlineConfigObserver
import app.lib.open.permission.PermissionController
import app.permission.request.PermissionHelper
import app.lib.open.permission.PermissionLaunchBlock
import app.lib.open.permission.ResultEventObserver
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

        val sdkHelper = PermissionHelper.instance
        val activity = outerHolder.`val$activity`

        // Every result counts the pending checks down and continues the startup.
        val callback = Consumer<Boolean> {
            pendingCount.decrementAndGet()
            onComplete.run()
        }

        sdkHelper.pinnedIds = callback

        InitTask.saveFlag(StringCipher.decode(byteArrayOf(), 236), false)

        if (!sdkHelper.getBoolean(StringCipher.decode(byteArrayOf(), 218), false)) {
            ResultEvent.Companion.getInstance().resultLiveData.observe(activity, ResultEventObserver(sdkHelper))
            OnlineConfig.emptyConfig.observe(activity, OnlineConfigObserver(sdkHelper))
            val job = activity.lifecycleScope.launch(block = PermissionLaunchBlock(sdkHelper, null))
            sdkHelper.job = job

            StringCipher.decode(byteArrayOf(), 79)
            StartupState.refresh()
        }
    }
}

package com.vellafen.sceneslib.ui.scenes.model.ap

import app.lib.base.core.common.helper.StepRunner
import kotlinx.coroutines.CoroutineScope

/**
 * WifiAp 运行动画：挂起执行 [StepRunner]
 */
internal fun runningAnimRunner(r: StepRunner): suspend CoroutineScope.() -> Unit = {
    r.execute()
}

package com.vellafen.sceneslib.ui.scenes.model.ap

import com.dn.vi.app.base.helper.StepRunner
import kotlinx.coroutines.CoroutineScope

/**
 * WifiAp 运行动画：挂起执行 [StepRunner]
 */
internal fun runningAnimRunner(r: StepRunner): suspend CoroutineScope.() -> Unit = {
    r.execute()
}

/*
 * Counts down while each tick bumps the helper's cycle count, stores the remaining time, turns the
 * count into a percent and logs it. The percent is then reported through onIntChanged, and the end
 * of the countdown calls onFinished and then finish(true).
 */
package app.lottie.ui

import O000O00O.o0oO0Ooo.oOo00Oo
import android.os.CountDownTimer
import android.util.Log
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.utils.DustHelper

/**
 * 配合 DustHelper 使用的 CountDownTimer 子类。
 *
 * ## 逻辑注释
 * 每次 tick 时根据累计 tick 数计算百分比，写入 helper.progress，记录日志，并通过 onProgress 回调通知调用方；
 * 结束时调用 onFinish 回调并标记完成。
 */
class DustTimer(
    val helper: DustHelper,
    millisInFuture: Long,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onTick(millisUntilFinished: Long) {
        helper.cycleCount++
        val calculatedPercent = (helper.cycleCount / 100f * 100f).toInt()

        // 记录剩余毫秒
        helper.pausedMillis = millisUntilFinished

        // 状态为 2 时，将本次百分比叠加到 baseProgress 之上，最多为 100
        val percent = if (helper.stateValue == 2) {
            // When stateValue is 2, the tick percent is added to savedCycles and capped at 100.
            // For example, 95 plus 7 gives 102, which becomes 100.
            val restored = helper.savedCycles + calculatedPercent
            if (restored > 100) 100 else restored
        } else {
            calculatedPercent
        }
        helper.cycles = percent

        Log.d(
            oOo00Oo.o0OoOO(byteArrayOf(), 135),
            oOo00Oo.o0OoOO(byteArrayOf(), 248) + helper.stateValue + oOo00Oo.o0OoOO(byteArrayOf(), 171) + percent
        )

        helper.onIntChanged(percent)
    }


    /**
     * onFinished runs before finish(true).
     */
    override fun onFinish() {
        helper.onFinished()
        helper.finish(true)
    }
}

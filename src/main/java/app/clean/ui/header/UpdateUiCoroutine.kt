/*
 * Waits two seconds on the IO dispatcher, then on the main thread grades each type-1 section of
 * the scan's playlist by its timestamp value. It shows an empty or summary header to match. A null
 * playlist or section list skips grading, but the loading animation is still stopped and rewound.
 */
package app.clean.ui.header

import app.clean.core.R
import app.func.PlaylistState as CleanItem
import com.vellafen.module.tx.TxUiHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun updateUiCoroutine(view: JunkCleanHeader, scanData: CleanItem) {
    //模拟分析过程，延迟2秒
    withContext(Dispatchers.IO) {
        delay(2 * 1000)
    }

    //主线程更新UI
    withContext(Dispatchers.Main) {
        val playlist = scanData.playlist
        val sections = playlist?.sections
        sections?.forEach {
            if (it.type == 1) {
                // Thresholds are 1,024,000 and 52,428,800, so a value of 2,000,000 falls between
                // them and grades Health.
                val level = when {
                    it.timestamp < 1024 * 1000 -> {//999Kb
                        TxUiHelper.GRADE.Perfect
                    }
                    it.timestamp < 1024 * 1024 * 50 -> {//49M
                        TxUiHelper.GRADE.Health
                    }
                    else -> {
                        TxUiHelper.GRADE.Warn
                    }
                }
                when (level) {
                    TxUiHelper.GRADE.Perfect -> {
                        view.showEmpty(scanData.playlist!!.createdAt)
                    }
                    TxUiHelper.GRADE.Health -> {
                        view.showSummary(scanData.playlist!!)
                    }
                    TxUiHelper.GRADE.Warn -> {
                        // Warn differs from Health only by this warning background.
                        view.binding.background.setBackgroundResource(R.drawable.cleanup_junk_waring)
                        view.showSummary(scanData.playlist!!)
                    }
                }
            }
        }
        view.binding.animation.apply {
            cancelAnimation()
            progress = 0f
        }
    }
}

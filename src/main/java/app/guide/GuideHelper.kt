/*
 * Waits inside the given coroutine scope until a view has a nonzero width or height, then runs the
 * callback. If neither dimension is nonzero within three seconds, the callback is never run.
 */
package app.guide

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object GuideHelper {


    init {
        O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 59)
    }

    fun showGuide(scope: CoroutineScope, view: View, callback: () -> Unit) {
        // 使用协程进行等待，并设置超时
        scope.launch {
            val waitTime = 3000L // 最大等待时间：3000毫秒
            var shouldShow = false

            // 启动定时器
            val startTime = System.currentTimeMillis()
            
            // 简单的轮询检查
            // 这里设计为：如果 view 已经有宽或高，即回调；等待超时则不回调
            while (System.currentTimeMillis() - startTime < waitTime) {
                // Either dimension above zero counts as laid out.
                if (view.width > 0 || view.height > 0) {
                    shouldShow = true
                    break
                }
                delay(50) // 等待 50ms 再次检查
            }

            if (shouldShow) {
                callback()
            }
        }
    }
}

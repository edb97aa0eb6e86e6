/*
 * Turns AdStatus values into a plain callback: ordinal 3 logs a message, ordinals 6 and 7 run the
 * callback, and every other value is ignored.
 */
package app.ad.action

import app.func.Consumer
import app.lifecycle2.EventDispatcher
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/**
 * 将 AdStatus 转换为简单回调的消费者
 */
class StatusHandler<T>(val callback: () -> Unit) : Consumer<T> {
    /**
     * The cast inside when throws ClassCastException for any non-null value that is not an
     * AdStatus; a null value matches no branch.
     */
    override fun accept(t: T) {
        // 按 AdStatus 的序号分支
        when ((t as AdStatus?)?.ordinal) {
            3 -> EventDispatcher.logMessage(O000O00O.o0oO0Ooo.oOo00Oo.o0OoOO(byteArrayOf(), 108))
            6, 7 -> callback.invoke()
            else -> {}
        }
    }
}

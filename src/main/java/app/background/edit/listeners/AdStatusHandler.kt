/*
 * Runs the supplied action when a non-null ad status with ordinal 6 arrives; null and every other
 * status are ignored.
 */
package app.background.edit.listeners

import app.func.Consumer
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/**
 * 广告状态回调，状态序号为 6 时执行传入的操作
 */
class AdStatusHandler<T>(private val action: () -> Unit) : Consumer<T> {
    override fun accept(value: T) {
        val status = value as AdStatus?
        if (status != null && status.ordinal == 6) {
            action()
        }
    }
}

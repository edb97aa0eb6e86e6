/*
 * Accepts every AdStatus passed as a callback and returns Unit without acting on it.
 */
package app.keys

import com.vellafen.api.biz.ad.entity.ad.AdStatus

object AdStatusHandler : Function1<AdStatus, Unit> {
    override fun invoke(status: AdStatus) {
        // 不对任何状态做处理
        status.ordinal
    }

}

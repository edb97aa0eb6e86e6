/*
 * Takes an AdStatus as a plain function value; its invoke body does nothing.
 */
package app.lottery.ui

import com.vellafen.api.biz.ad.entity.ad.AdStatus

/**
 * 广告状态处理
 */
object AdStatusHandler : (AdStatus) -> Unit {
    override fun invoke(status: AdStatus) {
    }
}

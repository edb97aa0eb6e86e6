/*
 * Does nothing: it accepts an AdStatus and ignores it.
 */
package app.feed.ad2

import com.vellafen.api.biz.ad.entity.ad.AdStatus

object AdStatusHandler : Function1<AdStatus, Unit> {
    override fun invoke(adStatus: AdStatus) {}
}

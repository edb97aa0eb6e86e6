package app.feed.ad2

import com.vellafen.api.biz.ad.entity.ad.AdStatus

object AdStatusCallback : (AdStatus) -> Unit {
    override fun invoke(status: AdStatus) {
        // Ad status updates are ignored
    }
}

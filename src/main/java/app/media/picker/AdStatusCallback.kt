package app.media.picker

import com.vellafen.api.biz.ad.entity.ad.AdStatus

object AdStatusCallback : (AdStatus) -> Unit {
    override fun invoke(adStatus: AdStatus) {
        // No status needs any handling here.
        adStatus.ordinal
    }
}

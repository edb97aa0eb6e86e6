package app.scenes.landing.content

import app.func.Consumer
import com.vellafen.api.biz.ad.entity.ad.AdStatus

object  AdStatusSinkConsumer : Consumer<AdStatus> {

    override fun accept(t: AdStatus?) {
        // Ad status updates are ignored.
    }
}

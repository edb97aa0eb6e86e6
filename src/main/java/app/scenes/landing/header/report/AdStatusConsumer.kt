package app.scenes.landing.header.report

import app.func.Consumer
import com.vellafen.api.biz.ad.entity.ad.AdStatus

internal object AdStatusConsumer : Consumer<AdStatus?> {
    override fun accept(input: AdStatus?) {
        // Status updates need no handling here.
    }

}

package app.scenes.ui

import app.func.Consumer
import com.vellafen.api.biz.ad.entity.ad.AdStatus

// Hands the end of a scene's ad (closed, or failed in any way) on to the scene's next step, once.
class AdStatusHandler(
    val model: ScenesViewModel,
    val adId: String,
    val callback: Consumer<Boolean>,
) : Consumer<AdStatus> {

    private var done = false

    override fun accept(status: AdStatus) {
        if (done) return
        val ended = when (status) {
            AdStatus.CLOSE, AdStatus.DISPLAY_CLOSED -> true
            AdStatus.ERROR, AdStatus.LOAD_FAILED, AdStatus.SHOW_FAILED, AdStatus.RENDER_FAILED, AdStatus.DISPLAY_FAILED -> true
            else -> false
        }
        if (ended) {
            done = true
            callback.accept(status == AdStatus.CLOSE || status == AdStatus.DISPLAY_CLOSED)
        }
    }
}

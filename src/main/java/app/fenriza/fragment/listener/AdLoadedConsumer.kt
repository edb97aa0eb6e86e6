package app.fenriza.fragment.listener

import app.func.Consumer
import com.vellafen.api.biz.ad.entity.ad.AdStatus

class AdLoadedConsumer<T>(
    val action: () -> Unit
) : Consumer<AdStatus> {
    override fun accept(adStatus: AdStatus?) {
        // Only the status with ordinal 6 triggers the action
        if (adStatus != null && adStatus.ordinal == 6) {
            action.invoke()
        }
    }
}

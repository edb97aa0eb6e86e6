/*
 * Maps each status change to one of four overridable hooks that do nothing by default.
 */
package app.ad.slot.model

import androidx.lifecycle.Observer
import com.vellafen.api.biz.ad.entity.ad.AdStatus

open class AdStatusObserver: Observer<AdStatus?> {
    override fun onChanged(t: AdStatus?) {
        // Null and any other status reach the empty else branch, so no hook runs.
        when(t) {
            AdStatus.Loading -> onLoading()
            AdStatus.Loaded -> onLoaded()
            AdStatus.Closed -> onClosed()
            AdStatus.LoadFailed -> {
                onLoadFailed()
            }

            else -> {
            }
        }
    }

    open fun onLoading() {}

    open fun onLoaded() {}

    open fun onClosed() {}

    open fun onLoadFailed() {}
}

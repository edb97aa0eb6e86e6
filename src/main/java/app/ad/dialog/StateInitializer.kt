/*
 * Prepares an ad load request by setting a FullNativeAdRenderer as its fallback. It then requires
 * the owner dialog's params to be non-null.
 */
package app.ad.dialog

import app.ad.render.nativead.FullNativeAdRenderer
import app.ad.slot.model.AdLoadRequest
import app.func.Consumer
import java.util.Objects

class StateInitializer<T>(val owner: AdDialog) : Consumer<T> {

    override fun accept(t: T) {
        (t as AdLoadRequest).fallback = FullNativeAdRenderer()
        // Throws NullPointerException if the owner's params are null.
        Objects.requireNonNull(AdDialog.getParams(owner))
        Objects.requireNonNull(AdDialog.getParams(owner))
    }

}

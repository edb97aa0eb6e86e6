/*
 * Callable that asks AdLauncher whether an ad can be shown for a decoded key, then launches an ad
 * in the fragment's context. The status callback it passes carries this config and the check's
 * result.
 */
package app.dust.ui.listener

import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.dust.DustFragment
import app.crypto.xor.ByteStringDecoder
import app.crypto.xor.StringDecoder
import app.ad.dialog.AdLauncher

/**
 * 展示广告并监听广告回调
 */
class AdConfig(val fragment: DustFragment) : Function0<Unit> {

    override fun invoke() {
        // The result does not decide whether showAdUrl runs; the callback only logs it.
        val shown = AdLauncher.canShow(ByteStringDecoder.decode(byteArrayOf(), 248))
        AdLauncher.showAdUrl(
            fragment.requireContext(),
            StringDecoder.decode(byteArrayOf(), 140), false,
            LscLayoutBatChaKlContainerBinding<Any?>(
                this,
                shown
            )
        )
    }

}

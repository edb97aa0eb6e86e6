/*
 * Reacts to a result posted for the splash ad fragment by first setting its timeout signal. On
 * success it loads an ad into the fragment's ad container, tied to the view lifecycle, with load
 * updates passed to a SplashStateConsumer. Otherwise it dispatches a status code and shows the ad
 * fragment.
 */
package app.splash.rx

import androidx.lifecycle.Observer
import ad.load.impl.AdLoader
import app.func.ApiResult
import app.func.Consumer
import app.open.splash.databinding.AdContainer
import app.splash.rx.SplashAdFragment.Companion.getObserver
import app.splash.rx.SplashAdFragment.Companion.showAdFragment
import text.cipher.StringCipher

class FragmentStateObserver<T>(
        private val fragment: SplashAdFragment
) : Observer<ApiResult<*>> {
    override fun onChanged(result: ApiResult<*>) {
        // This only flips the flag if it is still false, so repeated results leave it set. The
        // safe calls skip the step when the fragment has no timeout signal.
        fragment.timeoutSignal?.continuation?.compareAndSet(false, true)
        if (result.isSuccess) {
            val placeId = StringCipher.decode(byteArrayOf(), 203)
            val adLoader = AdLoader.Companion.getInstance()
            adLoader.loadIntoGroup(
                placeId,
                (fragment.getBinding() as AdContainer).adContainer,
                fragment.viewLifecycleOwner,
                Consumer(SplashStateConsumer<Any>(fragment)::accept)
            )
        } else {
            fragment.getObserver().dispatch(-3)
            fragment.showAdFragment()
        }
    }
}

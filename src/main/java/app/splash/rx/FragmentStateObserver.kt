package app.splash.rx

import androidx.lifecycle.Observer
import app.lib.common.ad.core.AdLoader
import app.func.ApiResult
import app.lib.open.databinding.FragmentSplashAdBinding
import text.cipher.StringCipher

class FragmentStateObserver<T>(
        private val fragment: SplashAdFragment
) : Observer<ApiResult<*>> {
    override fun onChanged(result: ApiResult<*>) {
        fragment.observerLazy?.continuation?.compareAndSet(false, true)
        if (result.isSuccess()) {
            val placeId = StringCipher.decode(byteArrayOf(), 203)
            val adLoader = AdLoader.Companion.getInstance()
            adLoader.loadAd(
                placeId,
                (fragment.getBinding() as FragmentSplashAdBinding).adContainer,
                fragment.viewLifecycleOwner,
                AdLoadObserver(fragment)
            )
        } else {
            SplashAdFragment.getCallback(fragment).onResult(-3)
            SplashAdFragment.finishSplash(fragment)
        }
    }
}

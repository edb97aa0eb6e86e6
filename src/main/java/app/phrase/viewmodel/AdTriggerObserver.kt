/*
 * Shows an ad on every nonzero multiple of four of the observed count, hosting it in the
 * fragment's child fragment manager.
 */
package app.phrase.viewmodel

import androidx.lifecycle.Observer
import app.ad.view3.AdLoader
import app.crypto.xor.StringDecoder
import com.mc.cpyr.module_phrase.ui.PhraseFragment

class AdTriggerObserver(val fragment: PhraseFragment) : Observer<Int> {
    override fun onChanged(rx: Int?) {
        // For example 4 and 8 request an ad; 0 and 6 do not.
        if (rx != 0 && rx!! % 4 == 0) {
            AdLoader.instance.requestAd(
                StringDecoder.decode(byteArrayOf(), 48),
                fragment.childFragmentManager,
                AdStatusObserver(this)
            )
        }
    }
}

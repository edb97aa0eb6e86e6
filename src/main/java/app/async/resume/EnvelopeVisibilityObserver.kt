package app.async.resume

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.vellafen.sceneslib.ui.scenes.model.envelopetest.EnvelopeTestFragment

/**
 * Watches the scene's ad state on the red-packet test page and tells the page's test view model when the ad has
 * loaded, which the test waits for (EnvelopeTestViewModel.waitAdLoadEnd) before it reports the last step.
 */
class EnvelopeVisibilityObserver(private val fragment: EnvelopeTestFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        ViewModelProvider(fragment).get(EnvelopeTestViewModel::class.java).adLoaded = value == true
    }
}

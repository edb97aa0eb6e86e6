/*
 * Shows the pointing finger over the action button once the button has finished its layout pass.
 */
package app.ui.scenes.preview

import android.view.View
import com.tz.gg.zz.utils.FingerHelper

internal class SceneLayoutListener(private val scenes: ScenesFragment) : View.OnLayoutChangeListener {
    override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        // Unregistering first makes this run only once, so later relayouts add no second finger.
        view.removeOnLayoutChangeListener(this)
        if (scenes.isVisible) scenes.fingerView = scenes.fingerHelperHolder.value.showFinger(scenes.binding.container, scenes.binding.actionButton, 0, 0, 130.0f)
    }
}

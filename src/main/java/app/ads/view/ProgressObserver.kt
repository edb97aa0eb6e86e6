/*
 * Observes battery state and, for a level above zero, shows it as percent text and sets the screen
 * animation to a matching frame.
 */
package app.ads.view

import androidx.lifecycle.Observer
import android.view.View
import app.ads.lifecycle.BatteryMonitor.BatteryState
import app.ads.res.databinding.EcLayoutEmptyScreenBinding
import kotlin.math.max

internal class ProgressObserver(
    val fragment: EmptyScreenFragment
) : Observer<BatteryState> {

    override fun onChanged(state: BatteryState) {
        val level = state.level
        if (level > 0) {
            val percentView = (fragment.binding as EcLayoutEmptyScreenBinding).percent
            percentView.text = "$level%"
            percentView.visibility = View.VISIBLE

            // Level 50 gives frame 29. Level 1 gives 0 by integer division, so max lifts it to 1.
            val view = (fragment.binding as EcLayoutEmptyScreenBinding).animation
            // The animation has 58 frames; show at least the first one.
            view.frame = max((level * 58) / 100, 1)
            view.visibility = View.VISIBLE
        }
    }
}

package app.ads.view

import androidx.lifecycle.Observer
import android.view.View
import app.ads.lifecycle.BatteryState
import app.ad.loader.ProgressBinding
import kotlin.math.max

internal class ProgressObserver<T>(
    val fragment: EmptyScreenFragment
) : Observer<BatteryState> {

    override fun onChanged(state: BatteryState) {
        val level = state.level
        if (level > 0) {
            val percentView = (fragment.viewModel as ProgressBinding).percent
            percentView.text = "$level%"
            percentView.visibility = View.VISIBLE

            val view = (fragment.viewModel as ProgressBinding).animation
            // The animation has 58 frames; show at least the first one.
            view.frame = max((level * 58) / 100, 1)
            view.visibility = View.VISIBLE
        }
    }
}

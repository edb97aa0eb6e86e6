package app.ad.flow.fragment

import androidx.lifecycle.ViewModel
import app.lifecycle2.EventDispatcher
import app.popup.flow.args.PopupArgs

/**
 * The view model of the plaque ad flow page (`AdPFragment`, made by [UnlockViewModelFactory]): the popup's arguments,
 * the step of the flow that runs, and the flow's events, reported with the popup's origin and flow key.
 */
class AdFlowFragment : ViewModel() {
    var adParams: PopupArgs = PopupArgs()

    var step: Int = 0
        private set

    fun loadStep(step: Int) {
        this.step = step
    }

    fun putParam(event: String) {
        EventDispatcher.dispatchEvent(event, adParams.toParamMap())
    }
}

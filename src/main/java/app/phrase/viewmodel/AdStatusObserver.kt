/*
 * Acts on ad status updates by the constant's position: the fourth refreshes SourceController, the
 * eighth shows the award error toast, and every other status is ignored.
 */
package app.phrase.viewmodel

import app.anim.overlay.SourceController
import app.anim.overlay.ToastHelper
import app.feature.game.phrase.R
import com.vellafen.api.biz.ad.entity.ad.AdStatus

class AdStatusObserver(val viewModel: AdTriggerObserver) : (AdStatus) -> Unit {
    override fun invoke(status: AdStatus) {
        val context = viewModel.fragment
        // Matching on ordinal means reordering AdStatus constants changes which status takes each
        // branch.
        when (status.ordinal) {
            3 -> {
                SourceController.refresh()
            }
            7 -> {
                val text = context.getString(R.string.get_award_err)
                ToastHelper.showToast(text)
            }
            else -> {}
        }
    }
}

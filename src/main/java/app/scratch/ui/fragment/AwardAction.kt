/*
 * Receives an AdStatus and acts on only two of its ordinals: one adds the holder's award type
 * through the fragment's view model, and the other shows an error toast; every other status is
 * ignored.
 */
package app.scratch.ui.fragment

import app.anim.overlay.ToastHelper
import app.games.lottery.mirorio.R
import com.mc.cpyr.lib_common.dialog.GameAwardType
import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment
import com.vellafen.api.biz.ad.entity.ad.AdStatus

class AwardAction(val fragment: MirorioFragment.AwardFragmentHolder, val type: GameAwardType) :
    (AdStatus) -> Unit {
    override fun invoke(it: AdStatus) {
        // Only two ad states are handled, matched by their ordinal
        when (it.ordinal) {
            6 -> {
                fragment.fragment.viewModel.addAward(type)
            }
            7 -> {
                // The message is read from the get_award_err string resource through the holder's
                // fragment.
                val err = fragment.fragment.getString(R.string.get_award_err)
                ToastHelper.showToast(err)
            }
            else -> {
            }
        }
    }
}

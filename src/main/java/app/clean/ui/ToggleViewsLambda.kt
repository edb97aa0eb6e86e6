/*
 * Puts the Tencent clean screen into its loading state. Visibility 0 and 8 are Android's
 * View.VISIBLE and View.GONE.
 */
package app.clean.ui

import app.module.cleanup.databinding.CleanupFragmentTencentCleanBinding
import com.vellafen.module.tx.TxCleanFragment

class ToggleViewsLambda(val fragment: TxCleanFragment) : Function0<Unit> {
    // Shows the loading picture and hides the result list.
    override fun invoke() {
        (fragment.mBinding as CleanupFragmentTencentCleanBinding).cleanLoadPic.visibility = 0
        (fragment.mBinding as CleanupFragmentTencentCleanBinding).cleanScrollview.visibility = 8
    }
}

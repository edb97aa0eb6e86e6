package app.clean.ui

import app.module.cleanup.databinding.CleanupFragmentTencentCleanBinding as CleanFragmentBinding
import com.vellafen.module.tx.TxCleanFragment

class ToggleViewsLambda(val fragment: TxCleanFragment) : Function0<Unit> {
    // Shows the loading picture and hides the result list.
    override fun invoke() {
        (fragment.mBinding as CleanFragmentBinding).cleanLoadPic.visibility = 0
        (fragment.mBinding as CleanFragmentBinding).cleanScrollview.visibility = 8
    }
}

/*
 * Receives a result list and replaces the view model's samples with it. It sets maxValue and
 * minValue both to the sum of the items' timeouts, then posts the state through mModel.items.
 */
package app.clean.ui

import app.model3.Settings2
import o00o00O0.o00Oo.oOO0oo0.viewmodel.CleanViewModel
import com.vellafen.module.tx.TxCleanFragment

class UpdateListLambda(val presenter: CleanResultObserver<*>) : Function1<@ParameterName(name = "it") ArrayList<Settings2>, Unit> {
    override fun invoke(result: ArrayList<Settings2>) {
        val list = result
        val fragment = presenter.fragment
        val state = TxCleanFragment.MODE_NONE
        val mModel = fragment.mModel as CleanViewModel
        val uiState = mModel.uiState

        uiState.samples = arrayListOf()
        uiState.maxValue = 0
        uiState.minValue = 0

        // For timeouts 3 and 5, both values end at 8.
        for (item in list) {
            uiState.maxValue += item.timeout
            uiState.minValue += item.timeout
        }

        uiState.samples?.clear()
        uiState.samples?.addAll(list)
        mModel.items.postValue(uiState)

    }
}

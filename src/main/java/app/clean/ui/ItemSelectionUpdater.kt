/*
 * Toggles one Settings2 group in the CleanViewModel's uiState: checking adds its timeout to
 * minValue and records it in samples, unchecking subtracts the timeout and removes the group, and
 * either way the same uiState object is posted to model.items.
 */
package app.clean.ui

import app.model3.Settings2
import o00o00O0.o00Oo.oOO0oo0.viewmodel.CleanViewModel
import com.vellafen.module.tx.TxCleanFragment

/** Callback for item selection that updates the selected size and items in the view model. */
class ItemSelectionUpdater(val fragment: TxCleanFragment) : (Boolean, Settings2) -> Unit {
        override fun invoke(checked: Boolean, item: Settings2) {
            val model = fragment.mModel as CleanViewModel
            if (checked) {
                model.uiState.minValue += item.timeout
                // Removing before adding keeps at most one equal copy in samples when a group is
                // checked twice.
                if (model.uiState.samples?.contains(item) == true) {
                    model.uiState.samples?.remove(item)
                }
                model.uiState.samples?.add(item)
            } else {
                model.uiState.minValue -= item.timeout
                if (model.uiState.samples?.contains(item) == true) {
                    model.uiState.samples?.remove(item)
                }
            }
            model.items.postValue(model.uiState)
        }
    }

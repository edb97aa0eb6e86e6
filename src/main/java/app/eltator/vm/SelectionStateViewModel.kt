/*
 * Keeps the selection flag in a plain field and copies each change into LiveData.
 */
package app.eltator.vm

import androidx.lifecycle.MutableLiveData
import app.ui.base2.BaseViewModel

@Suppress("FunctionName")
class SelectionStateViewModel : BaseViewModel() {

    @JvmField
    var selected: Boolean = false
    val selectedState = MutableLiveData<Boolean>()
    val visibleState = MutableLiveData<Boolean>()

    fun setSelected(selected: Boolean) {
        this.selected = selected
        // Only visibleState gets the new value; setValue has to run on the main thread.
        visibleState.setValue(selected)
    }
}

/*
 * Holds an integer LiveData that lazy creates only on first access.
 */
package app.eltator.vm

import androidx.lifecycle.MutableLiveData
import app.ui.base2.BaseViewModel

@Suppress("FunctionName")
class EltaTorViewModel : BaseViewModel() {

    val mutableState = lazy { MutableLiveData<Int>() }
}

/*
 * View model that holds a LiveData update flag and gives callers the application context from
 * AppComponentHolder.
 */
package app.console.props

import android.content.Context
import app.base.di.AppComponentHolder
import ui.base.BaseViewModel
import androidx.lifecycle.MutableLiveData

class ConsoleFlags : BaseViewModel() {
    @JvmField
    val updateFlag = MutableLiveData<Boolean>()

    /** The app's context, for the console's messages. */
    fun context(): Context = AppComponentHolder.baseAppComponent.context()
}

package app.lib.base.common.lifecycle.livedata

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/** A LiveData that its holders update from any thread. */
open class StateLiveData<T> : MutableLiveData<T>() {

    /** Sets [value] at once on the main thread, else posts it there. */
    fun update(value: T) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setValue(value)
        } else {
            postValue(value)
        }
    }

    fun current(): T? = value
}

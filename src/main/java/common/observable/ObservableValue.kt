package common.observable

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/** A value that can be observed: [update] sets it from any thread. */
class ObservableValue<T> : MutableLiveData<T>() {

    fun update(newValue: T) {
        if (Looper.myLooper() == Looper.getMainLooper()) setValue(newValue) else postValue(newValue)
    }

    /** Hands on a new value, as [update]. */
    fun add(newValue: T) = update(newValue)
}

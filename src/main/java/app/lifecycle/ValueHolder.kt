package app.lifecycle

import androidx.lifecycle.MutableLiveData

/** A state that can be observed, with its first value: [update] sets it from any thread. */
class ValueHolder<T>(initial: T) : MutableLiveData<T>(initial) {

    fun update(newValue: T) {
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) setValue(newValue) else postValue(newValue)
    }
}

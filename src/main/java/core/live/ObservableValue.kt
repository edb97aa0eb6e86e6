package core.live

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/** A live value: [set] on the main thread, [post] from any thread, [update] from either, [current] reads it. */
class ObservableValue<T> : MutableLiveData<T> {
    constructor() : super()

    constructor(value: T) : super(value)

    fun set(value: T) = setValue(value)

    fun post(value: T) = postValue(value)

    fun current(): T? = value

    fun update(value: T) = if (Looper.myLooper() == Looper.getMainLooper()) setValue(value) else postValue(value)
}

/*
 * Observes string data and launches ImageLoadCoroutine2 in the main scope for each value received.
 */
package app.background.edit.listeners

import androidx.lifecycle.Observer
import app.background.edit.BackgroundEditActivity
import runtime.coroutines.CoroutineUtils

/**
 * 字符串数据观察者，收到数据后在协程中处理
 */
class TextChangeObserver<T>(val activity: BackgroundEditActivity) : Observer<T> {
    
    override fun onChanged(it: T) {
        // The cast accepts null, so a null value still launches the coroutine.
        val value = it as String?
        CoroutineUtils.launch(CoroutineUtils.mainScope(), block = ImageLoadCoroutine2(this, value))
    }
}

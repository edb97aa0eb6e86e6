/*
 * Adds click handlers that drop repeat taps: after a delivered click, further clicks within 500 ms
 * are ignored.
 */
package app.permission.request

import android.view.View
import com.jakewharton.rxbinding4.view.clicks
import java.util.concurrent.TimeUnit

/**
 * View点击扩展函数
 */
fun View.debounceClickListener(listener: View.OnClickListener) {
    clicks().throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe { listener.onClick(this) }

}

fun View.debounceClickAction(action: (View) -> Unit) {
    clicks().throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe { action.invoke(this) }
}

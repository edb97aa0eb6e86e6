package app.sdk.feature.news.ui.hot

import android.content.Context
import android.view.inputmethod.InputMethodManager
import com.vellafen.apiimpl.news.ui.hot.HotInputActivity

/** Run once the input page has settled: focuses the input field and shows the keyboard for it. */
class DelayedInputRunnable(private val activity: HotInputActivity) : Runnable {
    override fun run() {
        val input = activity.binding.inputEditText
        input.requestFocus()
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT)
    }
}

package app.background.edit.listeners

import androidx.lifecycle.Observer
import app.background.edit.BackgroundEditActivity

/**
 * Shows each observed string in the label text view of
 * [BackgroundEditActivity].
 */
class EditTextObserver(
    val activity: BackgroundEditActivity,
) : Observer<String?> {
    override fun onChanged(value: String?) {
        activity.binding.titleView.text = value
    }
}

/*
 * Keeps the share and delete buttons in step with an observed list: an empty list makes both
 * unclickable and dimmed, and any other list makes them clickable and fully opaque.
 */
package app.clean.document

import androidx.lifecycle.Observer

class ActionButtonsObserver<T>(val owner: DocumentCleanFragment) : Observer<T> {
    override fun onChanged(t: T) {
        // The observed value must be a List, or the cast throws; buttons are dimmed to half alpha
        // on empty.
        if ((t as List<*>).isEmpty()) {
            val scanButton = owner.binding.shareButton
            scanButton.setClickable(false)
            scanButton.setAlpha(0.5f)
            val restoreButton = owner.binding.deleteButton
            restoreButton.setClickable(false)
            restoreButton.setAlpha(0.5f)
        } else {
            val scanButton2 = owner.binding.shareButton
            scanButton2.setClickable(true)
            scanButton2.setAlpha(1.0f)
            val restoreButton2 = owner.binding.deleteButton
            restoreButton2.setClickable(true)
            restoreButton2.setAlpha(1.0f)
        }
    }
}

/*
 * Reacts to save UI states, acting only on ErrorState and ignoring null and every other state. On
 * an error it logs the message, dismisses the editor's progress dialog and shows
 * ChangeBgErrorDialog.
 */
package app.background.edit.listeners

import androidx.lifecycle.Observer
import app.background.edit.BackgroundEditActivity
import app.camera.image.ImageCacheAccess
import app.crypto.text.TextDecoder
import app.crypto.xor.StringDecoder
import app.keys.ChangeBgErrorDialog
import io.reactivex.rxjava3.kotlin.subscribeBy
import ui.base.ErrorState
import ui.base.UiState

/**
 * On [ErrorState] logs the message into [ImageCacheAccess], dismisses
 * the activity's progress dialog and shows [ChangeBgErrorDialog].
 */
class SaveResultObserver(
    val activity: BackgroundEditActivity,
) : Observer<UiState?> {
    override fun onChanged(state: UiState?) {
        if (state is ErrorState) {
            ImageCacheAccess.getImageCache().log(
                StringDecoder.decode(
                    byteArrayOf(),
                    180,
                ) + state.message,
            )
            activity.editDialog.dismiss()
            val errorDialog = ChangeBgErrorDialog()
            // Each result the error dialog emits goes to FinishOnResultAction, which is built with
            // this activity.
            errorDialog.showForResult(
                activity.supportFragmentManager,
                TextDecoder.decode(
                    byteArrayOf(),
                    103,
                ),
            ).subscribeBy(onNext = FinishOnResultAction(activity))
        }
    }
}

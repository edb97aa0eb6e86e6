package app.background.edit.listeners

import androidx.lifecycle.Observer
import app.background.edit.BackgroundEditActivity
import app.camera.image.ImageCacheAccess
import app.crypto.text.TextDecoder
import app.crypto.xor.StringDecoder
import app.keys.ChangeBgErrorDialog
import oOOO00O0.oOo00Oo.oOo00Oo.o00o00O0.oO0O000o
import ui.base.ErrorState
import ui.base.UiState

/**
 * On [ErrorState] logs the message into [ImageCacheAccess], dismisses
 * the activity's progress dialog and shows [ChangeBgErrorDialog].
 */
class SaveResultObserver(
    val activity: BackgroundEditActivity,
) : Observer<UiState<Unit>?> {
    override fun onChanged(state: UiState<Unit>?) {
        if (state is ErrorState<Unit>) {
            ImageCacheAccess.getImageCache().log(
                StringDecoder.decode(
                    byteArrayOf(),
                    180,
                ) + state.message,
            )
            activity.progressDialog.dismiss()
            val errorDialog = ChangeBgErrorDialog()
            errorDialog.showForResult(
                activity.supportFragmentManager,
                TextDecoder.decode(
                    byteArrayOf(),
                    103,
                ),
            ).oO0O000o(onNext = ErrorDialogResultHandler(this))
        }
    }
}

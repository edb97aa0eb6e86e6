/*
 * Result callback that closes the editor activity for any result other than -1.
 */
package app.background.edit.listeners

import app.background.edit.BackgroundEditActivity

class FinishOnResultAction(private val activity: BackgroundEditActivity) : (Int) -> Unit {
    override fun invoke(result: Int) {
        if (result != -1) {
            activity.finish()
        }
    }
}

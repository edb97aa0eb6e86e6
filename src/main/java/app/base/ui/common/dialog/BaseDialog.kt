package app.base.ui.common.dialog

import android.app.Dialog
import android.content.Context

/** The app's plain dialogs. */
object BaseDialog {
    /** A dialog drawn in the given theme. */
    class ThemedDialog(context: Context?, theme: Int) : Dialog(context!!, theme)
}

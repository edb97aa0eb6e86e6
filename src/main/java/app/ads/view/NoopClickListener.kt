/*
 * Shared dialog click handler that does nothing when pressed.
 */
package app.ads.view

import android.content.DialogInterface

internal object NoopClickListener :
    DialogInterface.OnClickListener {

    override fun onClick(currentDialog: DialogInterface?, which: Int) {
    }
}

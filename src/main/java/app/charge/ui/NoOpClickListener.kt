/*
 * Stateless singleton dialog click listener that ignores every click.
 */
package app.charge.ui

import android.content.DialogInterface

object NoOpClickListener :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {

    }
}

/*
 * Closes the given gallery activity whenever the view it is attached to is clicked.
 */
package app.gallery.ui

import android.view.View
import m.rx.ui.GalleryActivity

class FinishOnClickListener(
    private val activity: GalleryActivity) : View.OnClickListener {

        override fun onClick(v: View) {
            activity.finish()
        }
    }

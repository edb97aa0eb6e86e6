/*
 * Finishes the gallery activity as soon as its view is clicked.
 */
package app.gallery

import android.view.View
import m.rx.ui.GalleryActivity

class CloseClickListener(
    private val activity: GalleryActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.finish()
    }
}

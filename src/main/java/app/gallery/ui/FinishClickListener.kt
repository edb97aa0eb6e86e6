/*
 * Closes the GalleryPreviewActivity it was given whenever the view it listens to is clicked.
 */
package app.gallery.ui

import android.view.View
import gallery.preview.GalleryPreviewActivity

class FinishClickListener(private val activity: GalleryPreviewActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}

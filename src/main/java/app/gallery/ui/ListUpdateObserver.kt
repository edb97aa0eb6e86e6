/*
 * Observes an album list, creating the activity's shared album dialog on the first update, then on
 * each update replacing that dialog's items with the new list before passing them to its viewModel
 * and refreshing it.
 */
package app.gallery.ui

import androidx.lifecycle.Observer
import app.cleanup.dialog.click.AlbumDialogFragment
import m.rx.ui.GalleryActivity
import app.gallery.media.model.Label as AlbumInfo

class ListUpdateObserver<T>(
    val activity: GalleryActivity
) : Observer<Any> {

    override fun onChanged(value: Any) {
        val list = value as List<AlbumInfo>

        run {
            // The dialog is created only once; later updates reuse the same instance and its
            // adapter.
            if (activity.albumDialog == null) {
                activity.albumDialog = AlbumDialogFragment()
                activity.albumDialog!!.adapter = ItemBinder(this)
            }

            activity.albumDialog?.run {
                items.clear()
                items.addAll(list)
                viewModel.setData(items)
                viewModel.notifyDataSetChanged()
            }
        }




    }
}

/*
 * Rebuilds the folder popup whenever the folder list changes. A new FolderPopupWindow replaces
 * fragment.popupWindow, takes the folder animation style, and sends item selections and dismissal
 * to the fragment, which therefore serves as both listeners.
 */
package app.gallery.folder.ui

import androidx.lifecycle.Observer
import com.app.media.gallery.R
import bg.folder.popup.FolderPopupWindow
import app.media.picker.model.MediaAlbum as Folder
import com.mc.cpyr.molule_change_background.view.dialog.GalleryDialogFragment

class FolderListObserver(private val fragment: GalleryDialogFragment) : Observer<List<Folder>> {
    override fun onChanged(folderList: List<Folder>) {
        fragment.popupWindow = FolderPopupWindow(fragment.requireActivity(), folderList)
        val folderPopupWindow = fragment.popupWindow
        if (folderPopupWindow != null) {
            folderPopupWindow.animationStyle = R.style.imageFolderAnimator
            folderPopupWindow.adapter.listener = fragment
            folderPopupWindow.dismissListener = fragment
        }
    }
}

/*
 * Clears the sticky event held by the shared live-event helper each time the gallery layout
 * manager reports a selected item; the recycler view, item view and position are not used.
 */
package app.gallery

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.store.LiveEventHelper
import com.vellafen.gallery.view.GalleryLayoutManager

object GalleryItemSelectListener : GalleryLayoutManager.OnItemSelectedListener{

    override fun onItemSelected(recyclerView: RecyclerView, item: View, position: Int) {
        LiveEventHelper.instance.clearStickyEvent()
    }
}

/*
 * Reacts to the gallery layout manager selecting an item by clearing the sticky event held in
 * LiveEventHelper.
 */
package app.gallery.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.store.LiveEventHelper
import com.vellafen.gallery.view.GalleryLayoutManager

/**
 * 监听画廊的选中
 */
object ItemSelectedListener : GalleryLayoutManager.OnItemSelectedListener {
    /**
     * 选中布局内的Item回调
     */
    override fun onItemSelected(recyclerView: RecyclerView?, itemView: View?, position: Int) {
        // Every selection clears it, whatever position or views are passed in.
        LiveEventHelper.clearStickyEvent()
    }
}

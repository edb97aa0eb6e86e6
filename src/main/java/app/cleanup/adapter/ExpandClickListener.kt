/*
 * On a click, sets one media row's select box drawable from a shared boolean flag, toggles that
 * item in SelectionManager, then redraws the row.
 */
package app.cleanup.adapter

import android.view.View
import app.func.MediaItem
import app.selection.SelectionManager
import app.cleanup.resources.CleanupDrawableIds
import app.cleanup.resources.binding.MediaItemViews
import kotlin.jvm.internal.Ref

/**
 * Click listener that toggles an item's selection and redraws its row.
 */
class ExpandClickListener(
    val holder: MediaCleanupAdapter.MediaViewHolder,
    val expanded: Ref.BooleanRef,
    val item: MediaItem
) : View.OnClickListener {

    override fun onClick(v: View) {
        // The drawable follows the flag's current value: true shows the unselected box, false the
        // selected one. This listener never changes the flag itself.
        if (expanded.element) {
            (holder.binding as MediaItemViews).selectBox.setBackgroundResource(CleanupDrawableIds.cleanup_box_recovery_nor)
        } else {
            (holder.binding as MediaItemViews).selectBox.setBackgroundResource(CleanupDrawableIds.cleanup_box_recovery_selet)
        }
        SelectionManager.instance.toggleItem(item)
        // The redraw uses layoutPosition, the row's current place in the layout, rather than the
        // position it was bound at.
        holder.outer.adapter.notifyItemChanged(holder.layoutPosition)
    }
}

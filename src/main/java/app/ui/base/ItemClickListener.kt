package app.ui.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.media.config.CacheRecord
import com.vellafen.sceneslib.ui.junkDetail.JunkDetailFragment
import junkdetail.ui.JunkDetailViewModel

/**
 * A click on a junk group of the junk detail page: on the row it opens or closes the group (`pinned`), on its check
 * mark (a view inside the row) it checks or unchecks the group and all its sections (`hidden`).
 */
class ItemClickListener(val fragment: JunkDetailFragment) : BaseRecyclerAdapter.ItemClickListener<CacheRecord> {
    override fun onItemClick(view: View?, position: Int, item: CacheRecord?) {
        if (item == null) return
        if (view?.parent is RecyclerView) {
            item.pinned = !item.pinned
        } else {
            item.hidden = !item.hidden
            item.children?.forEach { it.enabled = item.hidden }
        }
        (fragment.mModel as JunkDetailViewModel).refresh()
    }
}

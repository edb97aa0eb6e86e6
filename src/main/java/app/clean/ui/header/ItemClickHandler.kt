/*
 * Forwards a clicked ChannelInfo item to the JunkSectionView; view and position are ignored, and a
 * null item throws.
 */
package app.clean.ui.header

import android.view.View
import app.model3.ChannelInfo
import app.ui.base.BaseRecyclerAdapter

class ItemClickHandler(val handler: JunkSectionView) : BaseRecyclerAdapter.ItemClickListener<ChannelInfo> {
    override fun onItemClick(view: View?, position: Int, data: ChannelInfo?) {
        handler.onItemClick(data!!)
    }
}

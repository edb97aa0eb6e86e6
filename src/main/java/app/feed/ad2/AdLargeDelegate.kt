/*
 * Renders an ad as a full-size list row for IntPair items. onCreateViewHolder makes an empty
 * FrameLayout, and each bind asks AdLoader.showAd to fill that container for adSlotId, tied to the
 * lifecycle owner, with AdStatusHandler receiving status updates.
 */
package app.feed.ad2

import androidx.lifecycle.LifecycleOwner
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ad.view3.AdLoader
import app.dorvadex.views.DorvaDexStyle2View
import com.drakeet.multitype.ItemViewBinder

class AdLargeDelegate(private val listener: LifecycleOwner, var adSlotId: String) :
    ItemViewBinder<IntPair, ItemViewHolder>() {
    override fun onBindViewHolder(holder: ItemViewHolder, item: IntPair) {
        // The item's values are not read here; adSlotId is a var, so a new value applies from the
        // next bind on.
        AdLoader.showAd(
            adSlotId,
            holder.itemView as ViewGroup, listener, DorvaDexStyle2View(), AdStatusHandler
        )
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemViewHolder {
        // Empty container that fills the parent; the ad view is added on bind
        val layout = FrameLayout(parent.context)
        layout.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        layout.id = View.generateViewId()
        layout.isSaveEnabled = false
        return ItemViewHolder(layout)
    }
}

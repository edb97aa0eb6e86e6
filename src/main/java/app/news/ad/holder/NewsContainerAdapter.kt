/*
 * Shows ads inside feed rows. Each ConfigItem is bound to a FrameLayout holder. On the first bind,
 * an AdLoadRequest is built from the item's key, value and fallback and passed to the AdLoader
 * singleton, together with the holder's helper and itemProvider. The returned renderer is stored
 * in item.metadata, so later binds reuse it instead of loading again.
 */
package app.news.ad.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.func.Consumer
import app.ad.cache.entry.AdEntry
import app.ad.slot.model.AdLoadRequest
import ad.load.impl.AdLoader
import app.ad.cache.view.AdViewFactory
import app.core.news.feed.R
import app.config.model.ConfigItem
import app.ui.recycler.IRecyclerViewTypeAdapter
import androidx.lifecycle.LifecycleOwner

class NewsContainerAdapter(
    val adRequest: LifecycleOwner,
    val itemProvider: Consumer<AdEntry<AdLoadRequest>>
) : IRecyclerViewTypeAdapter() {

    /**
     * The helper is created once per holder from its own container, so it stays tied to that
     * FrameLayout however many items the holder is bound to.
     */
    class ContainerHolder(view: View) : RecyclerView.ViewHolder(view) {
        val container: FrameLayout = view as FrameLayout
        val helper = AdViewFactory.create(container)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        // Both casts throw ClassCastException if this adapter gets another holder or item type.
        holder as ContainerHolder
        item as ConfigItem
        
        // The loaded ad is kept on the item so that rebinding reuses it
        var renderer = item.metadata
        if (renderer == null) {
            val loadRequest = AdLoadRequest(item.key, adRequest, item.value)
            loadRequest.parent = item.fallback
            renderer = AdLoader.getInstance().load(loadRequest, holder.helper, itemProvider)
            item.metadata = renderer
        } else {
            // When RecyclerView recycles rows, this holder may not be the one used at load time,
            // so the cached renderer is given this holder's helper.
            renderer.onPrepareAction(holder.helper, item.value, item.fallback)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return ContainerHolder(FrameLayout(parent.context).apply {
            id = R.id.news_container_layout
            // WRAP_CONTENT height lets the row size itself to the ad content.
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
        })
    }
}

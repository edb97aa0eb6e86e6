/*
 * Binds native ad rows in a list, with each row's frame layout wrapped in an ad view container
 * when its view holder is created. On bind, a row either starts an ad load or re-renders a result
 * it already holds. The load result is stored in the route entry's meta field, so the entry
 * carries this state across rebinds. Status updates from the loader go through an ItemConsumer to
 * the status consumer given to the constructor.
 */
package app.ad.list.nativead

import androidx.lifecycle.LifecycleOwner
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.func.Consumer
import ad.load.impl.AdLoader
import app.ad.cache.view.AdViewFactory
import app.ad.cache.view.ViewGroupContainer
import app.ad.nativead.R
import app.route.model.RouteEntry
import app.base.adapter.BaseSceneAdapter as ActionHandler
import app.crypto.xor.StringDecoder
import base.ad.view.EmptyViewFactory
import com.vellafen.api.biz.ad.entity.ad.AdStatus

class NativeAdAdapter(val adListener: LifecycleOwner, val statusConsumer: Consumer<in AdStatus>): ActionHandler() {
    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 152)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        // These casts throw ClassCastException if the adapter is handed any other holder or item
        // type.
        holder as NativeAdViewHolder
        item as RouteEntry
        val callback = item.meta
        // The first bind loads the ad; later binds render the one already loaded
        if (callback == null) {
            val loader = AdLoader.getInstance()
            // A missing target falls back to an EmptyViewFactory. The ItemConsumer sends each
            // reported status to statusConsumer.
            val metaResult = loader.loadAd(item.path, holder.holder, adListener, item.target
                ?: EmptyViewFactory(), callback = ItemConsumer(this@NativeAdAdapter))
            item.meta = metaResult;
            return;
        }
        // Renders into the container of the holder being bound now, which may not be the holder
        // that started the load.
        callback.onActionSelected(holder.holder, item.target ?: EmptyViewFactory())
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val rootView = inflater.inflate(R.layout.ad_item_native_ad, parent, false)
        return NativeAdViewHolder(rootView)
    }

    class NativeAdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val adLayout: FrameLayout
        val holder: ViewGroupContainer

        init {
            adLayout = itemView.findViewById(R.id.item_ad_layout)
            // The container is created once per view holder and reused each time that holder is
            // bound again.
            holder = AdViewFactory.create(adLayout)
        }
    }

}

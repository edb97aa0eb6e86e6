/*
 * Binds a mixed list of media items, where each item's type picks a photo row or a banner row.
 * Photo rows load the item's label into an ImageView with Glide, center-cropped and fully
 * disk-cached. Banner rows wrap the container layout in an ad view delegate. They then either
 * start an ad load tied to the given lifecycle owner, keeping the result in the item's media
 * field, or pass an ad already kept there the new delegate.
 */
package app.gallery.folder.adapter

import android.view.ViewGroup
import android.widget.ImageView

import com.chad.library.adapter.base.viewholder.BaseViewHolder

import ad.load.impl.AdLoader
import app.ad.cache.view.ViewGroupContainer as AdViewDelegate
import app.ad.cache.view.AdViewFactory
import app.gallery.media.picker.R
import app.media.picker.model.MediaItem
import text.cipher.StringCipher
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import app.ad.render.nativead.SimpleNativeHolder as AdEventCallback
import androidx.lifecycle.LifecycleOwner

class GalleryItemAdapter(
    list: MutableList<MediaItem>,
    val imageLoader: LifecycleOwner,
) : BaseMultiItemQuickAdapter<MediaItem, BaseViewHolder>(list) {
    init {
        // View type 1: photo, view type 2: banner
        addItemType(1, R.layout.change_bg_item_photo)
        addItemType(2, R.layout.change_bg_item_banner)
    }

    override fun convert(holder: BaseViewHolder, media: MediaItem) {
        // Any view type other than 1 is bound as a banner.
        if (holder.itemViewType == 1) {
            val view = holder.getView<ImageView>(R.id.item_gallery_image)
            Glide
                .with(view)
                .load(media.label)
                .apply(
                    RequestOptions.diskCacheStrategyOf(
                        DiskCacheStrategy.ALL
                    )
                )
                .centerCrop()
                .into(view)
        } else {
            val adViewDelegate: AdViewDelegate =
                AdViewFactory.create(holder.getView<ViewGroup>(R.id.container_layout))
            // The ad is loaded once per item and shown again on later binds
            val ad = media.media
            if (ad == null) {
                // The returned object is stored on the item itself, so it outlives view recycling
                // and takes the else branch on the next bind; the load callback does nothing.
                media.media = AdLoader.getInstance().loadAd(
                    StringCipher.decode(byteArrayOf(), 250),
                    adViewDelegate,
                    this.imageLoader,
                    AdEventCallback(),
                    callback = {}
                )
            } else {
                ad.onActionSelected(adViewDelegate, AdEventCallback())
            }
        }
    }
}

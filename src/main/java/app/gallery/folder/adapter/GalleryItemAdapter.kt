package app.gallery.folder.adapter

import android.view.ViewGroup
import android.widget.ImageView

import com.chad.library.adapter.base.viewholder.BaseViewHolder

import app.ad.cache.feed.core.AdLoader
import app.ad.cache.feed.core.view.AdViewDelegate
import app.ad.cache.view.AdViewFactory
import app.gallery.media.picker.R
import app.media.picker.model.MediaItem
import text.cipher.StringCipher
import app.ui.image.view.ext.util.AnimUtils
import common.ads.callback.AdEventCallback
import common.host.AdHost

class GalleryItemAdapter(
    list: MutableList<MediaItem>,
    val imageLoader: AdHost,
) : o00o00O0.o0o0OO0.oOo00Oo.oOo00Oo.oOo00Oo.oOo00Oo<MediaItem, BaseViewHolder>(list) {
    init {
        // View type 1: photo, view type 2: banner
        oo0O00O.value.put(1, R.layout.change_bg_item_photo)
        oo0O00O.value.put(2, R.layout.change_bg_item_banner)
    }

    override fun oo0OoOo(holder: BaseViewHolder, media: MediaItem) {
        if (holder.itemViewType == 1) {
            val view = holder.getView<ImageView>(R.id.item_gallery_image)
            AnimUtils
                .requestManager(view)
                .o0O0o0OO(media.label)
                .o0OoO00O(
                    o00o00O0.o0O0OooO.oOo00Oo.o0o0OO0.o0o0OO0.oOOooO0o.oOOoooOo.o00Oo(
                        o00o00O0.oOo00Oo.oOOoooOo.oOo00Oo.oOo00Oo.oo0OoOo.oOo00OoO.oOo00Oo
                    )
                )
                .oOOoooOo()
                .oO0O0(view)
        } else {
            val adViewDelegate: AdViewDelegate =
                AdViewFactory.create(holder.getView<ViewGroup>(R.id.container_layout))
            // The ad is loaded once per item and shown again on later binds
            val ad = media.media
            if (ad == null) {
                media.media = AdLoader.getInstance().load(
                    StringCipher.decode(byteArrayOf(), 250),
                    adViewDelegate,
                    this.imageLoader,
                    AdEventCallback(),
                    onAdClosed = {}
                )
            } else {
                ad.show(adViewDelegate, AdEventCallback())
            }
        }
    }
}

/*
 * Shows ad-style news entries in a list, with one view holder per row built from a single inflated
 * layout. Each bind either hides every view for a hidden entry or fills the title, icon, body
 * text, button label and image from the entry. A close listener is attached once per holder. After
 * each visible bind, a lazily built group of transition views, named by the adapter's placement
 * id, is passed to the entry's callback.
 */
package app.news.ad.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import app.util.lazy.createLazy
import app.crypto.text.TextDecoder
import app.crypto.xor.StringDecoder
import app.news.ui.binding.NewsAdBinding
import app.news.widget.R
import app.model.pair.NavEntry
import app.model.pair.TransitionViews
import app.ui.base.binding.BaseListAdapter
import media.loader.ImageLoader

/**
 * placementId is used only as the transition name of each holder's transition view group.
 */
class NewsAdAdapter(@JvmField val placementId: String) :
    BaseListAdapter<NavEntry>() {

    /**
     * Inflates with attachToRoot false, since the RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        return NewsAdViewHolder(
            layoutInflater.inflate(
                R.layout.news_item_news_ad,
                parent,
                false
            )
        )
    }

    inner class NewsAdViewHolder(itemView: View) :
        BaseViewHolder2(itemView) {
        // the holder's binding, as this holder names it
        private val viewBinding get() = binding

        /**
         * Runs once per holder, so the listener is tied to this holder and adapter and is not
         * replaced on rebinds.
         */
        init {
            (viewBinding as NewsAdBinding).clickView.setOnClickListener(
                NewsAdCloseListener(this, this@NewsAdAdapter)
            )
        }

        // Built on first use and handed to the item's callback on every visible bind.
        @JvmField
        val lazyItem: Lazy<TransitionViews> =
            createLazy {
                // Built lazily so the binding already exists when it runs; the five content views
                // are enter views, only the category view is an exit view, and the row's root view
                // is the shared view.
                TransitionViews(
                    transitionName = placementId,
                    sharedView = itemView.rootView,
                    enterViews = arrayListOf(
                        (viewBinding as NewsAdBinding).titleView,
                        (viewBinding as NewsAdBinding).iconView,
                        (viewBinding as NewsAdBinding).bodyView,
                        (viewBinding as NewsAdBinding).imageView,
                        (viewBinding as NewsAdBinding).actionButton
                    ),
                    exitViews = arrayListOf(
                        (viewBinding as NewsAdBinding).categoryView
                    )
                )
            }

        override fun bindData(item: NavEntry) {
            // Holders are recycled, so the visible branch first un-hides all eight views; without
            // that, a row last bound to a hidden entry would stay blank.
            if (item.hidden) {
                (viewBinding as NewsAdBinding).titleView.isGone = true
                (viewBinding as NewsAdBinding).iconView.isGone = true
                (viewBinding as NewsAdBinding).badgeView.isGone = true
                (viewBinding as NewsAdBinding).bodyView.isGone = true
                (viewBinding as NewsAdBinding).categoryView.isGone = true
                (viewBinding as NewsAdBinding).imageView.isGone = true
                (viewBinding as NewsAdBinding).actionButton.isGone = true
                (viewBinding as NewsAdBinding).clickView.isGone = true
            } else {
                (viewBinding as NewsAdBinding).titleView.isGone = false
                (viewBinding as NewsAdBinding).iconView.isGone = false
                (viewBinding as NewsAdBinding).badgeView.isGone = false
                (viewBinding as NewsAdBinding).bodyView.isGone = false
                (viewBinding as NewsAdBinding).categoryView.isGone = false
                (viewBinding as NewsAdBinding).imageView.isGone = false
                (viewBinding as NewsAdBinding).actionButton.isGone = false
                (viewBinding as NewsAdBinding).clickView.isGone = false
                val title = item.title
                // A null or empty title hides the title view again after the reset above.
                if (title.isNullOrEmpty()) {
                    (viewBinding as NewsAdBinding).titleView.isGone = true
                } else {
                    (viewBinding as NewsAdBinding).titleView.isGone = false
                    (viewBinding as NewsAdBinding).titleView.text = title
                }
                // The icon comes from the first tag, not from iconUrl; null or empty tags pass an
                // empty string to the loader.
                val iconUrl =
                    item.tags?.firstOrNull() ?: ""
                ImageLoader.getInstance()
                    .load((viewBinding as NewsAdBinding).iconView, iconUrl)
                // A null url is replaced by a fixed decoded text in the body view.
                val url = if (item.url == null) TextDecoder.decode(byteArrayOf(), 146) else item.url
                (viewBinding as NewsAdBinding).bodyView.text = url
                // sticky picks between two fixed decoded labels for the action button.
                val buttonText = if (item.sticky)
                    StringDecoder.decode(byteArrayOf(), 25)
                else
                    StringDecoder.decode(byteArrayOf(), 165)
                (viewBinding as NewsAdBinding).actionButton.text = buttonText
                // iconUrl feeds the large image view, not the icon view.
                ImageLoader.getInstance()
                    .load(
                        (viewBinding as NewsAdBinding).imageView,
                        item.iconUrl ?: ""
                    )
                // The first call builds the group; later binds of this holder hand over the same
                // object. Hidden entries never reach the callback.
                item.callback?.accept(lazyItem.value)
            }
        }
    }
}

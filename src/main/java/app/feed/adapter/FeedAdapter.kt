/*
 * Binds BaseItem objects into a single-image feed row and forwards row clicks to the supplied
 * listener. onCreateViewHolder inflates the row, and FeedViewHolder looks up its four views once.
 * onBindViewHolder then fills those views from the item and stores the item on the holder. The
 * click handler reads that stored item back, so a click reports the item last bound to that row.
 */
package app.feed.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ad.loader.BaseItem
import app.ad.loader.LayoutIds
import app.ad.loader.SceneResIds
import app.base.adapter.BaseSceneAdapter
import app.ui.textscale.TextScaler
import app.crypto.xor.StringDecoder

class FeedAdapter(
        val listener: OnItemClickListener
) : BaseSceneAdapter() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val root = inflater.inflate(LayoutIds.nf__item_new_feed_image, parent, false)
        return FeedViewHolder(root)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        val feedHolder: FeedViewHolder = holder as FeedViewHolder
        val feedInfo: BaseItem = item as BaseItem

        // A holder that no longer has an adapter position is left unbound and keeps whatever it
        // showed before.
        if (getPosition(feedHolder) == -1) {
            return
        }
        // The item binds itself to the root view first, before the holder's fields are filled.
        feedInfo.bindData(feedHolder.itemView)
        feedHolder.item = feedInfo
        feedHolder.titleView.setText(feedInfo.summary)
        // The from label shows the item's cover value, and the date label shows a fixed decoded
        // string instead of item data.
        feedHolder.fromView.setText(feedInfo.cover)
        feedHolder.dateView.setText(StringDecoder.decode(byteArrayOf() , 135))
        val imageList = feedInfo.tags
        val img = feedHolder.imageView
        // The image view is made visible on every bind. Only the first tag is bound to it, and no
        // tag is bound when tags is empty.
        img.visibility = View.VISIBLE
        if (imageList.isNotEmpty()) {
            imageList[0].bindView(img)
            // The TextScaler is attached to the row only when an image was bound.
            feedHolder.imageLoader.attachTo(feedHolder.itemView)
        }
    }

    /**
     * Declared inner so that the click handler can reach the adapter's listener.
     */
    inner class FeedViewHolder(item: View) : BaseFeedViewHolder(item) {
        val titleView: TextView
        val fromView: TextView
        val dateView: TextView
        val imageView: ImageView
        val imageLoader: TextScaler = TextScaler()

        init {
            titleView = item.findViewById(SceneResIds.title)
            fromView = item.findViewById(SceneResIds.from)
            dateView = item.findViewById(SceneResIds.date)
            imageView = item.findViewById(SceneResIds.image1)
            item.setOnClickListener(object : View.OnClickListener {

                override fun onClick(v: View) {
                    (this@FeedViewHolder.item as? BaseItem)?.let {
                        listener.onItemClick(it, v)
                    }
                }

            })
        }
    }

}

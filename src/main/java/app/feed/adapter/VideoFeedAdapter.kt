/*
 * Binds BaseItem entries into a single-image video row. It fills the title, source and date text
 * and shows only the first tag in the one image view. Each holder looks up its views once, when it
 * is created, and sends row clicks to clickListener with the item stored by the latest bind.
 */
package app.feed.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base.adapter.BaseSceneAdapter
import app.ad.loader.BaseItem
import app.ad.loader.LayoutIds
import app.ad.loader.SceneResIds
import app.ui.textscale.TextScaler

class VideoFeedAdapter(
    val clickListener: OnItemClickListener
) : BaseSceneAdapter() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        holder as VideoFeedViewHolder
        item as BaseItem
        val pos = getPosition(holder)
        // Binding stops when the holder has no adapter position, so its views keep their earlier
        // contents.
        if (pos == RecyclerView.NO_POSITION) return

        item.bindData(holder.itemView)
        // The click handler in init reads this field, so it is updated on every bind.
        holder.item = item

        holder.titleView.text = item.summary // 标题
        holder.fromView.text = item.cover // 来源
        holder.dateView.text = item.content // 日期

        val images = item.tags
        val imageView = holder.imageView
        // Visibility is set before the tag check, so the image view stays visible even when the
        // item has no tags.
        imageView.visibility = View.VISIBLE
        // Only tags[0] is shown. exposureTracker is attached only when at least one tag exists,
        // while NewFeedAdapter attaches it on every bind.
        if (images.isNotEmpty()) {
            images[0].bindView(imageView)
            holder.exposureTracker.attachTo(holder.itemView)
        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        val view: View = inflater.inflate(LayoutIds.nf__item_new_feed_video, parent, false)
        return VideoFeedViewHolder(view)
    }

    inner class VideoFeedViewHolder(view: View) : BaseFeedViewHolder(view) {

        val titleView: TextView = view.findViewById(SceneResIds.title)
        val fromView: TextView = view.findViewById(SceneResIds.from)
        val dateView: TextView = view.findViewById(SceneResIds.date)
        val imageView: ImageView = view.findViewById(SceneResIds.image1)
        val exposureTracker = TextScaler()

        init {
            view.setOnClickListener { clicked ->
                (item as? BaseItem)?.let {
                    clickListener.onItemClick(it, clicked)
                }
            }
        }
    }
}

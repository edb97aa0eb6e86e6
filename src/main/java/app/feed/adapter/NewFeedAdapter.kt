/*
 * Binds BaseItem entries into a three-image list row. Each holder looks up its title, source, date
 * and three image views once, when it is created, and onBindViewHolder fills them for each item.
 * Slots beyond the item's tags are hidden, and exposureTracker is attached to the row on every
 * bind. Row clicks go to clickListener with the item stored by the latest bind. The image row's
 * height is computed once per holder from the screen width.
 */
package app.feed.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base.adapter.BaseSceneAdapter
import com.base.frame.core.app.util.ScreenUtils as DialogConfig
import app.ad.loader.BaseItem
import app.ad.loader.LayoutIds
import app.ad.loader.SceneResIds
import app.ui.textscale.TextScaler
import kotlin.math.roundToInt

class NewFeedAdapter(
    val clickListener: OnItemClickListener
) : BaseSceneAdapter() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        holder as NewFeedViewHolder
        item as BaseItem
        val pos = getPosition(holder)
        // Binding stops here when the holder has no adapter position, so its views and stored item
        // stay as they were.
        if (pos == RecyclerView.NO_POSITION) return

        item.bindData(holder.itemView)
        // The click listener set in init reads this field, so it must be set on every bind or
        // clicks would report an earlier item.
        holder.item = item

        holder.titleView.text = item.summary // 标题
        holder.fromView.text = item.cover // 来源
        holder.dateView.text = item.content // 日期

        val images = item.tags
        // Example: with two tags, lastIndex is 1, so slots 0 and 1 show those tags and slot 2
        // becomes INVISIBLE. With no tags, lastIndex is -1 and all three slots are hidden.
        holder.imageViews.forEachIndexed { index, imageView ->
            if (index > images.lastIndex) {
                imageView.visibility = View.INVISIBLE
            } else {
                imageView.visibility = View.VISIBLE
                images[index].bindView(imageView)
            }
        }

        holder.exposureTracker.attachTo(holder.itemView)
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        val view: View = inflater.inflate(LayoutIds.nf__item_new_feed_3, parent, false)
        return NewFeedViewHolder(view)
    }

    inner class NewFeedViewHolder(view: View) : BaseFeedViewHolder(view) {

        val titleView: TextView = view.findViewById(SceneResIds.title)
        val fromView: TextView = view.findViewById(SceneResIds.from)
        val dateView: TextView = view.findViewById(SceneResIds.date)
        val imageViews = arrayOf<ImageView>(
            view.findViewById(SceneResIds.image1),
            view.findViewById(SceneResIds.image2),
            view.findViewById(SceneResIds.image3)
        )
        val exposureTracker = TextScaler()

        init {
            view.setOnClickListener { clicked ->
                (item as? BaseItem)?.let {
                    clickListener.onItemClick(it, clicked)
                }
            }

            // 调整
            val group = imageViews.first().parent as ViewGroup
            // The height is set only if the group already has layout params, and the params are
            // assigned back to it.
            group.layoutParams?.let {
                val density = view.context.resources.displayMetrics.density
                val viewWidth = DialogConfig.getScreenWidth() - (12 * density * 2).toInt() - density * 4 * 2
                // Example: with density 2 and screen width 1080, the width is 1080 - 48 - 16 =
                // 1016. A third of that is 338.67, which rounds to 339, and 339 / 1.4 rounds to a
                // height of 242.
                val viewHeight = ((viewWidth / 3f).roundToInt() / 1.4f).roundToInt()
                it.height = viewHeight
                group.layoutParams = it
            }
        }
    }
}

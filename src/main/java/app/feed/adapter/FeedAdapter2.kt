/*
 * Renders an article card with one image. onCreateViewHolder inflates the article layout into an
 * ArticleViewHolder, whose init blocks cache four views, install a click handler that reads the
 * holder's stored item, and size the image from the screen width. onBindViewHolder casts holder
 * and item, returns when getPosition gives -1, lets the item bind to the root view, and stores it
 * on the holder. It then fills the title, source and date from summary, cover and content, and
 * binds the first tag to the image.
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
import app.ad.loader.ViewIds
import app.base.adapter.BaseSceneAdapter
import com.base.frame.core.app.util.ScreenUtils as DialogConfig
import app.ui.textscale.TextScaler
import runtime.coroutines.CoroutineUtils

/**
 * 信息流文章卡片（带配图）
 */
internal class FeedAdapter2(
    private val clickListener: OnItemClickListener,
) : BaseSceneAdapter() {

    // ==================== 数据绑定 ====================

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        val vh = holder as ArticleViewHolder
        val data = item as BaseItem
        // 位置无效时跳过绑定
        getPosition(vh).takeIf { it != -1 } ?: return
        data.bindData(vh.itemView)
        vh.item = data // 绑定 item 到 ViewHolder

        // 绑定文字内容
        vh.titleView.text = data.summary // 标题
        vh.sourceView.text = data.cover // 来源
        vh.dateView.text = data.content // 时间
        // 绑定图片
        val tags = data.tags
        vh.imageView.setVisibility(View.VISIBLE)
        if (tags.isNotEmpty()) {
            tags[0].bindView(vh.imageView)

            // Runs only when the item has at least one tag, and runs again on every such bind of
            // the same holder.
            vh.impressionTracker.attachTo(vh.itemView)
        }
    }

    // ==================== ViewHolder 定义 ====================

    /** 普通文章卡片 ViewHolder */
    inner class ArticleViewHolder(itemView: View) : BaseFeedViewHolder(itemView) {

        val titleView: TextView = itemView.findViewById(ViewIds.title) // 标题
        val sourceView: TextView = itemView.findViewById(ViewIds.from) // 来源
        val dateView: TextView = itemView.findViewById(ViewIds.date) // 时间
        val imageView: ImageView = itemView.findViewById(ViewIds.image1) // 图片

        /**
         * One instance per holder, created with it and reused across all binds.
         */
        val impressionTracker = TextScaler()

        // 设置点击事件
        init {
            itemView.setOnClickListener { view ->
                (item as? BaseItem)?.let { clickListener.onItemClick(it, view) }
            }
        }

        // 设置图片尺寸：宽为基准宽度的 133/360，高为宽的 0.56
        init {
            // The ?. call skips sizing when layoutParams is null, leaving the layout's own size.
            imageView.layoutParams?.apply {
                // Multiplying before dividing keeps integer precision: with a screen width of
                // 1080, 133 * 1080 = 143640 and / 360 gives 399.
                val imageWidth = 133 * DialogConfig.getScreenWidth() / 360
                // For that width the input is 399 * 0.56 = 223.44.
                val imageHeight = CoroutineUtils.roundToInt(imageWidth * 0.56f)
                width = imageWidth
                height = imageHeight
                // Assigning layoutParams back makes the view request a new layout; changing the
                // object's fields alone would not.
                imageView.layoutParams = this
            }
        }
    }

    // ==================== 其他方法 ====================

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(LayoutIds.nf__item_new_feed_1, parent, false)
        return ArticleViewHolder(view)
    }
}

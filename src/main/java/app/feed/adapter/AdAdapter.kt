/*
 * Renders an ad card in the feed. onCreateViewHolder inflates the ad layout into an AdViewHolder,
 * which looks up its four views once and installs a click handler. onBindViewHolder casts the
 * holder and item, stops when getPosition reports -1, lets the item bind itself to the root view,
 * stores it on the holder, then fills the text and the image. The click handler reads the holder's
 * stored item at click time.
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
import app.crypto.xor.StringDecoder

/**
 * 信息流广告卡片
 */
internal class AdAdapter(
    private val clickListener: OnItemClickListener,
) : BaseSceneAdapter() {

    // ==================== 数据绑定 ====================

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        // Both casts throw ClassCastException on any other holder or item type, so this adapter
        // must only receive its own holders and BaseItem data.
        val vh = holder as AdViewHolder
        val data = item as BaseItem
        // 位置无效时跳过绑定
        getPosition(vh).takeIf { it != -1 } ?: return
        data.bindData(vh.itemView)
        // The click listener in AdViewHolder reads this field; a bind that returned early leaves
        // the previous item in place.
        vh.item = data // 绑定 item 到 ViewHolder

        // 绑定文字内容
        vh.titleView.text = data.summary // 标题
        // Source and date are not taken from the item; they come from decoder calls with constant
        // arguments.
        vh.sourceView.text = StringDecoder.decode(byteArrayOf(), 10) // 来源
        vh.dateView.text = StringDecoder.decode(byteArrayOf(), 28) // 时间
        // 绑定图片
        val tags = data.tags
        vh.imageView.setVisibility(View.VISIBLE)
        // Only the first tag is bound to the image; any further tags are ignored.
        if (tags.isNotEmpty()) {
            tags[0].bindView(vh.imageView)
        }
    }

    // ==================== ViewHolder 定义 ====================

    /** 广告卡片 ViewHolder */
    inner class AdViewHolder(itemView: View) : BaseFeedViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(ViewIds.title) // 标题
        val sourceView: TextView = itemView.findViewById(ViewIds.from) // 来源
        val dateView: TextView = itemView.findViewById(ViewIds.date) // 时间
        val imageView: ImageView = itemView.findViewById(ViewIds.image1) // 图片

        // 设置点击事件
        init {
            // The listener is created once per holder and resolves item on each click, so a
            // recycled holder reports its current item; clicks before any bind, or on a
            // non-BaseItem, do nothing.
            itemView.setOnClickListener { view ->
                (item as? BaseItem)?.let { clickListener.onItemClick(it, view) }
            }
        }
    }

    // ==================== 其他方法 ====================

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches item views itself.
        val view = inflater.inflate(LayoutIds.nf__item_new_feed_ad, parent, false)
        return AdViewHolder(view)
    }
}

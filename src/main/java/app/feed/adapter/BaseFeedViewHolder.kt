package app.feed.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 信息流卡片 ViewHolder 基类，保存当前绑定的 item
 */
abstract class BaseFeedViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var item: Any? = null // 当前绑定的 item
}

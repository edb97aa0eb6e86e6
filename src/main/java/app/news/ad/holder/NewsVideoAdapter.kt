/*
 * Renders NavEntry items as rows from the news_item_news_video layout, the same way as the image
 * adapter. Each bind sets the title and route text, loads the first tag into the icon view, and
 * then gives the entry's callback a TransitionViews object for the row.
 */
package app.news.ad.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.pair.NavEntry
import app.model.pair.TransitionViews
import app.news.ui.binding.NewsVideoBinding
import app.news.widget.R
import app.ui.base.binding.BaseListAdapter
import media.loader.ImageLoader

class NewsVideoAdapter(private val label: String) : BaseListAdapter<NavEntry>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.news_item_news_video, group, false)
        return NewsVideoViewHolder(view)
    }

    inner class NewsVideoViewHolder(itemView: View) : BaseViewHolder2(itemView) {

        /**
         * This is created once per holder on the first bind and reused when the holder is
         * recycled. Here the views are listed as title, icon, route, which differs from the image
         * row's order.
         */
        private val lazyItem by lazy {
            val binding = binding as NewsVideoBinding
            TransitionViews(
                label,
                itemView.rootView,
                arrayListOf<View>(binding.titleView, binding.iconView, binding.routeView),
                ArrayList()
            )
        }

        override fun bindData(data: NavEntry) {
            val item = data as NavEntry
            val binding = binding as NewsVideoBinding
            binding.titleView.text = item.title
            binding.routeView.text = item.route
            // Missing or empty tags give an empty URL instead of skipping the load, so the loader
            // is called on every bind.
            val url = item.tags?.firstOrNull() ?: ""
            ImageLoader.getInstance().load(binding.iconView, url)
            item.callback?.accept(lazyItem)
        }
    }
}

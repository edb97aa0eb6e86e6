/*
 * Shows each NavEntry as a row with its title, its route and up to three images whose sources come
 * from the entry's tags. A holder collects its title, route and tags views into one
 * TransitionViews together with the adapter's category. It passes that object to the entry's
 * callback, if the entry has one, as the last step of bindData.
 */
package app.news.ad.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.pair.NavEntry
import app.model.pair.TransitionViews
import app.news.ui.binding.LoggerHolder
import app.news.widget.R
import app.ui.base.binding.BaseListAdapter
import media.loader.ImageLoader

class NewsImageAdapter2(val category: String) : BaseListAdapter<NavEntry>() {

    inner class NewsImageHolder(itemView: View) : BaseViewHolder2(itemView) {

        // Built once per holder and handed to the item's callback on every bind
        val lazyItem by lazy {
            TransitionViews(
                category, itemView.rootView,
                arrayListOf<View>((binding as LoggerHolder).titleView, (binding as LoggerHolder).routeView, (binding as LoggerHolder).tagsContainer),
                arrayListOf()
            )
        }

        override fun bindData(data: NavEntry) {
            val item = data as NavEntry
            (binding as LoggerHolder).titleView.text = item.title
            (binding as LoggerHolder).routeView.text = item.route
            val tags = item.tags
            // When tags is null or empty the whole image container is hidden; otherwise it is made
            // visible and filled.
            if (tags?.isNotEmpty() == true) {
                (binding as LoggerHolder).tagsContainer.visibility = View.VISIBLE
                ImageLoader.getInstance().load((binding as LoggerHolder).firstImageView, tags[0] ?: "")
                // Load is called for all three views; a missing tag gives an empty string, so two
                // tags still send an empty string to the third view.
                ImageLoader.getInstance().load((binding as LoggerHolder).secondImageView, tags.getOrNull(1) ?: "")
                ImageLoader.getInstance().load((binding as LoggerHolder).thirdImageView, tags.getOrNull(2) ?: "")
            } else {
                (binding as LoggerHolder).tagsContainer.visibility = View.GONE
            }
            // This runs after the views are filled, so the callback sees the current row's text
            // and images.
            item.callback?.accept(lazyItem)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because the RecyclerView adds the inflated row to the parent
        // itself.
        return NewsImageHolder(
            inflater.inflate(R.layout.news_item_news_image3, parent, false)
        )
    }

}

/*
 * Shows a list of NavEntry rows, each inflated from the news item layout. Each bind fills the
 * row's title, category and route text, then hands the row's transition views to the optional
 * callback.
 */
package app.news.ad.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.pair.NavEntry
import app.model.pair.TransitionViews
import app.ui.base.binding.BaseListAdapter
import app.core.feature.news.R
import app.news.ui.binding.NewsItemViews

class NewsItemAdapter(val category: String) :
    BaseListAdapter<NavEntry>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.news_item_news, parent, false))
    }

    inner class ViewHolder(itemView: View) : BaseViewHolder2(itemView) {
        // Views shared with the item's transition, built on first use
        val lazyItem = lazy {
            with(binding as NewsItemViews) {
                // The holder builds this value once and reuses it on every rebind, so rootView is
                // the one seen at the first bind. The second list is always empty.
                TransitionViews(
                    category, itemView.rootView,
                    arrayListOf(titleView, categoryView, routeView),
                    arrayListOf()
                )
            }
        }

        override fun bindData(data: NavEntry) {
            with(data as NavEntry) {
                with(binding as NewsItemViews) {
                    titleView.text = title
                    categoryView.text = category
                    routeView.text = route
                    // When callback is null the argument is never evaluated, so the lazy
                    // TransitionViews is not built at all.
                    callback?.accept(lazyItem.value)
                }
            }
        }
    }
}

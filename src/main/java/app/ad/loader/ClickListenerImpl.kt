package app.ad.loader

import android.view.View
import app.feed.adapter.OnItemClickListener

class ClickListenerImpl(val listener: PageFragment) : OnItemClickListener {
    override fun onItemClick(item: BaseItem, view: View?) {
        listener.bindView(item, view)
    }
}

/*
 * On a card click, it looks up the holder's live position. If that position is non-negative, it
 * reports the view, the position and the record's title to the adapter's listener, using an empty
 * string when the title is null.
 */
package app.feed.ad2

import android.view.View
import app.camera.cartoon.model.FaceRecord

class WallpaperItemClickHandler(private val adapter: WallpaperAdapter,
                                private val viewHolder: DetailViewHolder,
                                private val card: FaceRecord):
    Function1<Any, Unit> {
    override fun invoke(it: Any) {
        val view = it as View
        val adapterPosition = adapter.getPosition(viewHolder)
        if (adapterPosition >= 0) {
            adapter.listener.onItemClick(view, adapterPosition, card.title.orEmpty())
        }
    }
}

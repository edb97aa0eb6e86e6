package app.cleanup.adapter

import android.view.View
import android.view.View.OnClickListener
import app.func.MediaItem

class EarningsSnapshot(
    private val action: EcLayoutEmptyScreenBinding.FeedControllerAction, private val item: MediaItem
) : OnClickListener {

    override fun onClick(v: View) {
        val handler = action.outer.actionHandler ?: return
        handler.invoke(item.url!!)
    }
}

/*
 * Click listener for SceneGuide list items that starts the clicked guide with the adapter's
 * context.
 */
package app.clean.ui.header

import android.view.View
import scenes.landing.guide.SceneGuide
import app.ui.base.BaseRecyclerAdapter

class ContextClickHandler(val host: ScanResultAdapter) : BaseRecyclerAdapter.ItemClickListener<SceneGuide> {
    override fun onItemClick(view: View?, position: Int, data: SceneGuide?) {
        // A null item throws a NullPointerException here.
        data!!.startGuide(host.context)
    }
}

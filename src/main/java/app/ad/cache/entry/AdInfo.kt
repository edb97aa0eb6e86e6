/*
 * Describes one ad to show, with its view, texts, icon, target URL, priority and tags. Size, a
 * click listener and a callback that takes a group and its views are set after construction.
 */
package app.ad.cache.entry

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import app.func.BiConsumer

data class AdInfo(
    val id: Int,
    val title: String,
    val subtitle: String,
    val view: View,
    val priority: Int,
    val tags: List<String>?,
                                              val targetUrl: String, val source: String,
                                              val icon: Bitmap?
) {

    var width: Int = 0
    var height: Int = 0

    var clickListener: View.OnClickListener? = null

    var viewsByGroup: BiConsumer<ViewGroup, List<View>>? = null
}

/*
 * Provides a guide popup component that shows one image resource inside a new FrameLayout on each
 * createView call and handles no clicks. Its fit position and anchor match GuideItemFactory, but
 * it uses offsets of 0 and -20.
 */
package app.ui.dialog.textscale.item

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.mc.cpyr.guide.Component as PopupContent

class ImageItemFactory(
    private val imageResId: Int
) : PopupContent {

    override fun createView(inflater: LayoutInflater): View {
        return FrameLayout(inflater.context).apply {
            addView(ImageView(inflater.context).also {
                it.setImageResource(imageResId)
            })
        }
    }

    override fun getXOffset(): Int = 0
    override fun getFitPosition(): Int = 48
    override fun getYOffset(): Int = -20
    override fun getAnchor(): Int = 4
}

/*
 * Provides a guide popup component that inflates the first guide item and passes debounced taps on
 * its image to an optional click listener. The four getters return fixed placement values.
 */
package app.ui.dialog.textscale.item

import android.view.LayoutInflater
import android.view.View
import app.permission.request.debounceClickAction
import app.feature.text.bigtext.databinding.QuavilorItemGuideFirstBinding
import com.mc.cpyr.guide.Component as PopupContent

class GuideItemFactory(
    private val clickListener: View.OnClickListener?
) : PopupContent {

    override fun createView(inflater: LayoutInflater): View {
        val binding = QuavilorItemGuideFirstBinding.inflate(inflater, null, false)
        // With a null listener the tap is accepted but does nothing.
        binding.image.debounceClickAction { view ->
            clickListener?.onClick(view)
        }
        return binding.root
    }

    override fun getXOffset(): Int = -18
    override fun getFitPosition(): Int = 48
    override fun getYOffset(): Int = 90
    override fun getAnchor(): Int = 4
}

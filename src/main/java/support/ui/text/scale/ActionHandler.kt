package support.ui.text.scale

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView

/**
 * The text-scale helper of a scalable text view: it sizes the view's text, [textSize] in [textSizeUnit], by
 * [scale]. The app's text-scale store (`app.sdk.viewmodel.ScaleViewModel`) is not in this build, so the scale
 * stays 1 unless a caller sets it.
 */
class ActionHandler(
    @JvmField val textView: TextView,
    @Suppress("UNUSED_PARAMETER") context: Context,
    @Suppress("UNUSED_PARAMETER") attrs: AttributeSet?,
    @Suppress("UNUSED_PARAMETER") defStyleAttr: Int
) {
    @JvmField
    var textSize: Float = textView.textSize

    @JvmField
    var textSizeUnit: Int = TypedValue.COMPLEX_UNIT_PX

    @JvmField
    var scale: Float = 1f

    fun attachHelper() {
        textView.setTextSize(textSizeUnit, textSize * scale)
    }

    fun detachHelper() {
    }

    fun setBaseTextSize(baseTextSize: Float) {
        textSize = baseTextSize
        textSizeUnit = TypedValue.COMPLEX_UNIT_SP
        textView.setTextSize(textSizeUnit, baseTextSize * scale)
    }
}

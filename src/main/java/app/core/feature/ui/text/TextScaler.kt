package app.core.feature.ui.text

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.sdk.viewmodel.ScaleViewModel

/**
 * The text-scale helper of one text view (TextScaleTextView, TextScaleButton): it sizes the view's text,
 * [baseTextSize] in [sizeUnit], by the app's text scale ([ScaleViewModel]) and follows its changes.
 */
class TextScaler(
    @JvmField val textView: TextView,
    @Suppress("UNUSED_PARAMETER") context: Context,
    @Suppress("UNUSED_PARAMETER") attrs: AttributeSet?,
    @Suppress("UNUSED_PARAMETER") defStyleAttr: Int
) {
    @JvmField
    var baseTextSize: Float = textView.textSize

    @JvmField
    var sizeUnit: Int = TypedValue.COMPLEX_UNIT_PX

    @JvmField
    var scale: Float = 1f

    val scaleObserver = Observer<Float> { newScale ->
        scale = newScale ?: 1f
        textView.setTextSize(sizeUnit, baseTextSize * scale)
    }

    /** Follows the app's text scale while the view's activity lives (or always, without one). */
    fun bindToActivity() {
        var context = textView.context
        while (context !is LifecycleOwner && context is ContextWrapper) context = context.baseContext
        val scale = ScaleViewModel.scale.observable
        if (context is LifecycleOwner) scale.observe(context, scaleObserver) else scale.observeForever(scaleObserver)
    }
}

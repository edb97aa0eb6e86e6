/*
 * Shows a button whose text size follows a shared scale through a TextScaler. The scaler is bound
 * while the button is attached, and its observer is removed from ScaleViewModel.scale on detach.
 */
package com.tz.gg.kits.textscale

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatButton
import app.sdk.viewmodel.ScaleViewModel
import app.core.feature.ui.text.TextScaler

class TextScaleButton constructor(
        context: Context,
        attrs: AttributeSet?
) : AppCompatButton(context, attrs, 0) {

    @JvmField
    val scaler = TextScaler(this, context, attrs, 0)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Layout editor previews skip binding.
        if (!isInEditMode) {
            scaler.bindToActivity()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (!isInEditMode) {
            // Once removed, a detached button gets no scale updates.
            ScaleViewModel.scale.observable.removeObserver(scaler.scaleObserver)
        }
    }

    fun setBaseTextSize(baseTextSize: Float) {
        scaler.baseTextSize = baseTextSize
        scaler.sizeUnit = TypedValue.COMPLEX_UNIT_SP
        // With a base size of 14 and a scale of 1.5, the text is set to 21sp.
        scaler.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, baseTextSize * scaler.scale)
    }
}

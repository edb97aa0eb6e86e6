/*
 * Shows a text view whose text size follows a shared scale through a TextScaler. It binds the
 * scaler on attach and removes the scaler's observer from ScaleViewModel.scale on detach, logging
 * a warning each time. @JvmOverloads adds Java constructors with a null attrs and a zero
 * defStyleAttr.
 */
package com.tz.gg.kits.textscale

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import app.util.text.codec.StringCodec
import app.sdk.viewmodel.ScaleViewModel
import app.core.feature.ui.text.TextScaler
import app.base.util.Logger as ViewLog

class TextScaleTextView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    @JvmField
    val scaler = TextScaler(this, context, attrs, defStyleAttr)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        ViewLog.warn(StringCodec.decode(byteArrayOf(), 163), StringCodec.decode(byteArrayOf(), 198))
        // The warning is logged even in edit mode, but binding happens only at runtime.
        if (!isInEditMode) {
            scaler.bindToActivity()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        ViewLog.warn(StringCodec.decode(byteArrayOf(), 246), StringCodec.decode(byteArrayOf(), 205))
        if (!isInEditMode) {
            ScaleViewModel.scale.observable.removeObserver(scaler.scaleObserver)
        }
    }

    fun setBaseTextSize(baseTextSize: Float) {
        scaler.baseTextSize = baseTextSize
        // The unit is set to SP to match the unit passed to setTextSize below.
        scaler.sizeUnit = TypedValue.COMPLEX_UNIT_SP
        // With a base size of 16 and a scale of 1.25, the text becomes 20sp.
        scaler.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, baseTextSize * scaler.scale)
    }
}

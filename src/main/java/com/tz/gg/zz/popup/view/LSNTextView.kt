/*
 * Text view that shows the value from AppProxy.getLsn(), a dash and a privacy-consent flag, such
 * as "abc-1" once privacy is accepted or "abc-0" before. The text and colour are set once, at
 * construction.
 */
package com.tz.gg.zz.popup.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.lifecycle2.AppProxy
import app.crypto.xor.ByteStringDecoder

class LSNTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs, 0) {
    init {
        val appProxy = AppProxy
        val acceptStr = if (appProxy.isPrivacyAccepted()) "1" else "0"
        text = "${appProxy.getLsn()}-$acceptStr"
        // Color.parseColor throws IllegalArgumentException if the decoded string is not a valid
        // colour, which would fail inflation.
        val color = Color.parseColor(ByteStringDecoder.decode(byteArrayOf(), 71))
        setTextColor(color)
    }
}

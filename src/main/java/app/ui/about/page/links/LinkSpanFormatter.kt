/*
 * Makes two decoded phrases in a text into clickable links that run LinkAction.TERMS_ACTION and
 * LinkAction.PRIVACY_ACTION. formatLinks copies the input, and applyLinkSpan finds each phrase and
 * attaches a LinkClickableSpan over it.
 */
package app.ui.about.page.links

import android.text.SpannableStringBuilder
import android.text.Spanned
import ui.base.BaseViewModel
import app.crypto.xor.StringDecoder
import androidx.databinding.ObservableField as LifecycleData
import support.text.StringPool

class LinkSpanFormatter : BaseViewModel() {

    private val _termsEvents = LifecycleData<CharSequence>()
    private val _privacyEvents = LifecycleData<CharSequence>()

    val termsEvents get() = _termsEvents
    val privacyEvents get() = _privacyEvents

    fun formatLinks(data: CharSequence): SpannableStringBuilder {
        val spanText = SpannableStringBuilder(data)

        applyLinkSpan(spanText, StringPool.decode(byteArrayOf(), 210), LinkAction.TERMS_ACTION)
        applyLinkSpan(
            spanText,
            StringDecoder.decode(byteArrayOf(), 48),
            LinkAction.PRIVACY_ACTION
        )

        return spanText
    }

    fun applyLinkSpan(
        builder: SpannableStringBuilder,
        linkText: String,
        callback: () -> Unit
    ) {
        // Only the first occurrence is linked, and a missing phrase leaves the text without that
        // span.
        val index = builder.indexOf(linkText)
        if (index == -1) return
        // If the phrase starts at 10 and has 5 characters, the span covers 10 up to 15 with the
        // end excluded, and EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the
        // span.
        builder.setSpan(
            LinkClickableSpan(callback),
            index,
            index + linkText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}

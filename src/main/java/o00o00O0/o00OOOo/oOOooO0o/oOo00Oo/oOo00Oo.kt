package o00o00O0.o00OOOo.oOOooO0o.oOo00Oo

import app.crypto.xor.StringDecoder
import android.view.View
import android.view.Window
import android.text.Spannable
import android.text.style.ForegroundColorSpan
import app.navigation.Tracker

/**
 * Outlined string helpers that the code calls by their full names: each appends a hidden string (through the
 * one stand-in decoder, [StringDecoder], which does not decode) or a value to a builder and hands back the text.
 */
object oOo00Oo {
    /** Appends the hidden string to [builder] and hands back the text. */
    @JvmStatic
    fun OooOoOO(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(StringDecoder.decode(bytes, key)).toString()

    /** Appends the hidden string to [builder] and hands back the text. */
    @JvmStatic
    fun oOO00ooO(bytes: ByteArray, key: Int, builder: StringBuilder): String = OooOoOO(bytes, key, builder)

    /** Appends the hidden string and [value] to [builder]. */
    @JvmStatic
    fun o0Ooooo(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): StringBuilder =
        builder.append(StringDecoder.decode(bytes, key)).append(value)

    /** Appends the hidden string and [value] to [builder] and hands back the text. */
    @JvmStatic
    fun o00Ooo0O(bytes: ByteArray, key: Int, builder: StringBuilder, value: String?): String =
        builder.append(StringDecoder.decode(bytes, key)).append(value).toString()

    /** Appends [value] and [end] to [builder] and hands back the text. */
    @JvmStatic
    fun o0oOoooO(builder: StringBuilder, value: Any?, end: Char): String = builder.append(value).append(end).toString()
    /** Event parameters holding [value] under the hidden key. */
    @JvmStatic
    fun ooooooO0(bytes: ByteArray, key: Int, value: String?): HashMap<String, String?> =
        hashMapOf(StringDecoder.decode(bytes, key) to value)

    /** A new builder for the text that the caller then sets on [view] (the hidden string goes through the decoder). */
    @JvmStatic
    fun oooOOO0(bytes: ByteArray, key: Int, view: android.widget.TextView): StringBuilder {
        StringDecoder.decode(bytes, key)
        return StringBuilder()
    }

    @JvmStatic
    fun ooO00oo(bytes: ByteArray, key: Int, value: String?): HashMap<String, String?> = ooooooO0(bytes, key, value)

    /** Hands the event of the hidden name with [params] to [tracker]. */
    @JvmStatic
    fun ooo0oOo(bytes: ByteArray, key: Int, tracker: Tracker, params: Map<String, String?>) =
        tracker.logEvent(StringDecoder.decode(bytes, key), params.mapValues { it.value.orEmpty() })

    @JvmStatic
    fun oooo000(bytes: ByteArray, key: Int, tracker: Tracker, params: Map<String, String?>) =
        ooo0oOo(bytes, key, tracker, params)

    /** The window's decor view (the outlined sequence also runs the hidden string through the decoder). */
    @JvmStatic
    fun oOO0oo0(bytes: ByteArray, key: Int, window: Window, flags: Int): View {
        StringDecoder.decode(bytes, key)
        return window.decorView
    }

    /** Sets [view]'s visibility (the outlined sequence also runs the hidden string through the decoder). */
    @JvmStatic
    fun ooOOOOo(bytes: ByteArray, key: Int, view: View, visibility: Int) {
        StringDecoder.decode(bytes, key)
        view.visibility = visibility
    }

    /** Sets [view]'s alpha (the outlined sequence also runs the hidden string through the decoder). */
    @JvmStatic
    fun oo00OO0o(bytes: ByteArray, key: Int, view: View, alpha: Float) {
        StringDecoder.decode(bytes, key)
        view.alpha = alpha
    }

    /** Sets [flags] as [view]'s system UI visibility (as the same page's copies do inline). */
    @JvmStatic
    fun o00OooOo(bytes: ByteArray, key: Int, view: View, flags: Int) {
        StringDecoder.decode(bytes, key)
        view.systemUiVisibility = flags
    }

    /** Appends the hidden string and [value] to [builder] and hands back the text. */
    @JvmStatic
    fun o0o0Oo0o(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        o0Ooooo(bytes, key, builder, value).toString()

    @JvmStatic
    fun buildWithDecoded(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        o0o0Oo0o(bytes, key, builder, value)

    @JvmStatic
    fun o0OOo0Oo(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): StringBuilder =
        o0Ooooo(bytes, key, builder, value)

    @JvmStatic
    fun oOOOoO0O(bytes: ByteArray, key: Int, builder: StringBuilder, value: Int): StringBuilder =
        o0Ooooo(bytes, key, builder, value)

    @JvmStatic
    fun appendWithDecoded(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): StringBuilder =
        o0Ooooo(bytes, key, builder, value)

    @JvmStatic
    fun concat(builder: StringBuilder, value: Any?, end: Char): String = o0oOoooO(builder, value, end)

    /** A builder that starts with [value]. */
    @JvmStatic
    fun o0O00OO0(value: String?): StringBuilder = StringBuilder().append(value)

    /** Colours the text of [spannable] from [start] to [end] in [color]. */
    @JvmStatic
    fun setColorSpan(color: Int, spannable: Spannable, start: Int, end: Int, flags: Int) {
        spannable.setSpan(ForegroundColorSpan(color), start, end, flags)
    }

    /** Appends the hidden string and then [value] to [builder] and hands back the text. */
    @JvmStatic
    fun oOoo000O(bytes: ByteArray, key: Int, builder: StringBuilder, value: String?): String =
        builder.append(StringDecoder.decode(bytes, key)).append(value).toString()

    /** The compiled listeners' test of a Boolean? value against true ([app.crypto.EarningsSnapshot.flags.FlagCheck]). */
    @JvmStatic
    fun oo0o0oo0(bytes: ByteArray, key: Int, value: Boolean?): Boolean =
        app.crypto.EarningsSnapshot.flags.FlagCheck.isEnabled(bytes, key, value)

    /** The shape that names the bytes' own array and charset: the hidden string, through [StringDecoder]. */
    @JvmStatic
    fun ooooOo0o(bytes: ByteArray, key: Int, out: ByteArray, charset: java.nio.charset.Charset): String =
        StringDecoder.decode(bytes, key, out, charset)
}

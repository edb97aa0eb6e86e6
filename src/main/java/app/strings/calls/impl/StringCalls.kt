package app.strings.calls.impl

import app.navigation.Tracker
import o00o00O0.o00OOOo.oOOooO0o.oOo00Oo.oOo00Oo

/** Outlined event calls under another name: hands on to [oOo00Oo]. */
object StringCalls {
    fun newBundle(bytes: ByteArray, key: Int, value: String?): HashMap<String, String?> =
        oOo00Oo.ooooooO0(bytes, key, value)

    /** [newBundle] under the name LandingItemClickListener calls (as OutlineHelpers). */
    fun eventParamsOf(bytes: ByteArray, key: Int, value: String?) = newBundle(bytes, key, value)

    fun logEvent(bytes: ByteArray, key: Int, tracker: Tracker, params: Map<String, String?>) =
        oOo00Oo.ooo0oOo(bytes, key, tracker, params)
}

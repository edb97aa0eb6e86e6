package app.common.message.format

import app.crypto.xor.StringDecoder

/** A hidden-string decoder name: hands on to [StringDecoder]. */
object StringBuilderDecoder {
    /** Appends the hidden string to [builder] and hands back the text. */
    @JvmStatic
    fun finish(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(StringDecoder.decode(bytes, key)).toString()

    /** Appends the hidden string and then [value] to [builder] and hands back the text. */
    @JvmStatic
    fun finish(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        builder.append(StringDecoder.decode(bytes, key)).append(value).toString()

    @JvmStatic
    fun decodeInto(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = finish(bytes, key, builder, value)

    @JvmStatic
    fun decodeInto(bytes: ByteArray, key: Int, builder: StringBuilder): String = finish(bytes, key, builder)

    @JvmStatic
    fun buildMessage(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = finish(bytes, key, builder, value)

    @JvmStatic
    fun finishMessage(bytes: ByteArray, key: Int, builder: StringBuilder): String = finish(bytes, key, builder)

    @JvmStatic
    fun build(bytes: ByteArray, key: Int, builder: StringBuilder): String = finish(bytes, key, builder)

    @JvmStatic
    fun appendSuffix(bytes: ByteArray, key: Int, builder: StringBuilder): String = finish(bytes, key, builder)

    @JvmStatic
    fun appendAndBuild(bytes: ByteArray, key: Int, builder: StringBuilder): String = finish(bytes, key, builder)

    @JvmStatic
    fun newBuilder(text: String): StringBuilder = StringBuilder(text)

    @JvmStatic
    fun builderOf(text: String): StringBuilder = StringBuilder(text)

    /** Appends the hidden string and then [value] to [builder]. */
    @JvmStatic
    fun appendWithValue(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): StringBuilder =
        builder.append(StringDecoder.decode(bytes, key)).append(value)

    /** Event parameters holding [value] under the hidden key. */
    @JvmStatic
    fun newEventParams(bytes: ByteArray, key: Int, value: String): MutableMap<String, String> =
        hashMapOf(StringDecoder.decode(bytes, key) to value)

    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = StringDecoder.decode(bytes, key)

    @JvmStatic
    fun decode(bytes: ByteArray, key: Int, builder: StringBuilder): String = finish(bytes, key, builder)

    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder): String = finish(bytes, key, builder)

    /** The outlined check of a nullable flag (the hidden string is decoded and not used). */
    @JvmStatic
    fun isTrue(bytes: ByteArray, key: Int, value: Boolean?): Boolean {
        StringDecoder.decode(bytes, key)
        return value == true
    }

    /** Appends the hidden string and then [value] to [builder]. */
    @JvmStatic
    fun append(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): StringBuilder =
        builder.append(StringDecoder.decode(bytes, key)).append(value)

    /** One step of a generated hashCode: (acc + value's hash) * multiplier. */
    @JvmStatic
    fun hashStep(value: Any?, acc: Int, multiplier: Int): Int = (acc + (value?.hashCode() ?: 0)) * multiplier

    @JvmStatic
    fun appendDecodedText(bytes: ByteArray, key: Int, builder: StringBuilder, value: String?): StringBuilder =
        append(bytes, key, builder, value)

    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): StringBuilder =
        append(bytes, key, builder, value)

    @JvmStatic
    fun decodeWithTarget(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): StringBuilder =
        append(bytes, key, builder, value)

    @JvmStatic
    fun createWithMultiplier(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): StringBuilder =
        append(bytes, key, builder, value)

    @JvmStatic
    fun appendInt(bytes: ByteArray, key: Int, builder: StringBuilder, value: Int): StringBuilder =
        append(bytes, key, builder, value)

    @JvmStatic
    fun appendObject(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): StringBuilder =
        append(bytes, key, builder, value)

    @JvmStatic
    fun appendValue(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): StringBuilder =
        append(bytes, key, builder, value)

    @JvmStatic
    fun appendNumber(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): StringBuilder =
        append(bytes, key, builder, value)

    @JvmStatic
    fun appendDecodedInt(bytes: ByteArray, key: Int, builder: StringBuilder, value: Int): StringBuilder =
        append(bytes, key, builder, value)

    @JvmStatic
    fun finishToString(bytes: ByteArray, key: Int, builder: StringBuilder): String = finish(bytes, key, builder)

    @JvmStatic
    fun completeToString(bytes: ByteArray, key: Int, builder: StringBuilder): String = finish(bytes, key, builder)

    /** The window's view that the method named by the hidden string gives ([app.util.WindowUtils.getRootView]). */
    @JvmStatic
    fun invokeForView(bytes: ByteArray, key: Int, window: android.view.Window, flags: Int): android.view.View =
        app.util.WindowUtils.getRootView(bytes, key, window, flags)

    /** Calls the view's method named by the hidden string with [flags] ([app.util.WindowUtils.applyFlags]). */
    @JvmStatic
    fun invokeWithInt(bytes: ByteArray, key: Int, view: android.view.View, flags: Int) =
        app.util.WindowUtils.applyFlags(bytes, key, view, flags)

    /** Sets a [android.text.style.StyleSpan] of [style] over [start, end). */
    @JvmStatic
    fun setStyleSpan(style: Int, text: android.text.Spannable, start: Int, end: Int, flags: Int) =
        text.setSpan(android.text.style.StyleSpan(style), start, end, flags)

    /** Sets a [android.text.style.ForegroundColorSpan] of [color] over [start, end). */
    @JvmStatic
    fun setColorSpan(color: Int, text: android.text.Spannable, start: Int, end: Int, flags: Int) =
        text.setSpan(android.text.style.ForegroundColorSpan(color), start, end, flags)

    /** A builder that starts with the hidden string (the view is the one the text is for). */
    @JvmStatic
    fun buildText(bytes: ByteArray, key: Int, view: android.view.View): StringBuilder =
        StringBuilder(StringDecoder.decode(bytes, key))

    @JvmStatic
    fun buildLabel(bytes: ByteArray, key: Int, view: android.view.View): StringBuilder = buildText(bytes, key, view)

    /** Appends the hidden string and then [value] to [builder]. */
    @JvmStatic
    fun appendText(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): StringBuilder =
        builder.append(StringDecoder.decode(bytes, key)).append(value)

    @JvmStatic
    fun finishText(bytes: ByteArray, key: Int, builder: StringBuilder): String = finish(bytes, key, builder)

    /** The display metrics of [resources]; the hidden string names them. */
    @JvmStatic
    fun displayMetrics(bytes: ByteArray, key: Int, resources: android.content.res.Resources): android.util.DisplayMetrics =
        resources.displayMetrics
}

/*
 * Three static entry points, each passing its arguments unchanged to a StringBuilderDecoder method
 * and returning that result.
 */
package app.util.selection.codec

import app.common.message.format.StringBuilderDecoder

/** A hidden-string decoder name: hands on to [StringBuilderDecoder]. */
object SelectionBuilder {
    @JvmStatic
    fun newBuilder(text: String): StringBuilder = StringBuilderDecoder.newBuilder(text)

    /**
     * Goes to StringBuilderDecoder.finish; the next method goes to its appendAndBuild.
     */
    @JvmStatic
    fun appendAndFinish(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        StringBuilderDecoder.finish(bytes, key, builder)

    @JvmStatic
    fun appendAndBuild(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        StringBuilderDecoder.appendAndBuild(bytes, key, builder)
}

package app.crypto.builder

import com.strings.format.message.BuilderFinisher

/** A hidden-string decoder name (GUIDE convention 1) in its builder shapes: hands on to [BuilderFinisher], which does not decode. */
object DecodingAppender {
    @JvmStatic
    fun appendLabeled(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): StringBuilder =
        BuilderFinisher.append(bytes, key, builder, value)

    @JvmStatic
    fun appendJoined(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): StringBuilder =
        BuilderFinisher.append(bytes, key, builder, value)

    @JvmStatic
    fun appendAndBuild(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        BuilderFinisher.finishWithEncodedAndTail(bytes, key, builder, value)
}

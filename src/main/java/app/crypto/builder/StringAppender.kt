package app.crypto.builder

import com.strings.format.message.BuilderFinisher

/** A hidden-string decoder name (GUIDE convention 1): hands the bytes on to [BuilderFinisher], which does not decode. */
object StringAppender {
    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): StringBuilder =
        BuilderFinisher.append(bytes, key, builder, value)
}

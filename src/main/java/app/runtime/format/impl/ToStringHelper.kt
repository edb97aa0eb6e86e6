package app.runtime.format.impl

import app.crypto.xor.StringDecoder

/** A hidden-string decoder name in its toString shape: appends the bytes as [StringDecoder] hands them on. */
object ToStringHelper {
    @JvmStatic
    fun finishAndBuild(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(StringDecoder.decode(bytes, key)).toString()

    @JvmStatic
    fun closeAndBuild(bytes: ByteArray, key: Int, builder: StringBuilder): String = finishAndBuild(bytes, key, builder)
}

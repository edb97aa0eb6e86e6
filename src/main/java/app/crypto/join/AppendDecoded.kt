package app.crypto.join

import app.crypto.xor.StringDecoder

/** A hidden-string decoder shape: appends the decoded text (see [StringDecoder]) and [value] to [builder]. */
fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder, value: String): String =
    builder.append(StringDecoder.decode(bytes, key)).append(value).toString()

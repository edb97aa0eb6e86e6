package com.support.check.values

import app.crypto.xor.StringDecoder

/** A hidden-string decoder name in its compare shape: whether the hidden text equals [value] as text. */
object ValueCheck {
    @JvmStatic
    fun matches(bytes: ByteArray, key: Int, value: Any?): Boolean = StringDecoder.decode(bytes, key) == value.toString()
}

package app.util.text.builder

import codec.text.BuilderDecoder

/** Another name of the hidden-string decoder that ends a builder (GUIDE convention 1): hands on to [BuilderDecoder]. */
object BuilderSuffixDecoder {
    @JvmStatic
    fun finish(bytes: ByteArray, key: Int, builder: StringBuilder): String = BuilderDecoder.finish(bytes, key, builder)
}

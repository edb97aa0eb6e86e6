package runtime.encoding

import java.nio.charset.Charset

/** The charset that the code's own byte strings are read in. */
object DefaultEncoding {
    @JvmField
    val CHARSET: Charset = Charsets.UTF_8
}

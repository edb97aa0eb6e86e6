package runtime.text

import java.nio.charset.Charset

/** The charset that the app's texts are in. */
object CharsetConstants {
    @JvmField
    val DEFAULT_CHARSET: Charset = Charsets.UTF_8
}

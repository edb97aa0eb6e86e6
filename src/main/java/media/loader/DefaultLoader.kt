/*
 * A singleton logger whose tag is decoded from a byte array when initialized.
 */
package media.loader

import app.crypto.xor.StringDecoder
import app.log.tree.TagLogger

object DefaultLoader : TagLogger() {
    override val tag: String = StringDecoder.decode(byteArrayOf(), 79)
}

package app.nav.fragment

import app.log.tree.TagLogger
import app.crypto.xor.StringDecoder

object TagKey : TagLogger() {

    override val tag = StringDecoder.decode(
        byteArrayOf(), 77,
    )
}

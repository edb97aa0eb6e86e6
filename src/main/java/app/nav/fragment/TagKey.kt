package app.nav.fragment

import app.log.tree.TagLogger
import app.crypto.xor.StringDecoder

object TagKey : TagLogger() {

    override var tag3 = StringDecoder.decode(
        byteArrayOf(), 77,
    )
}

package app.nav.fragment

import app.log.tree.TagLogger
import app.crypto.xor.StringDecoder

object TagKey : TagLogger() {

    override val tag = StringDecoder.decode(
        byteArrayOf(), 77,
    )

    /** The workers' log (HotNewsWorker and HotTimeWorker log under this tag too). */
    val TAG_WORK: TagLogger get() = this
}

/*
 * Supplies TagLogger's tag from the mutable value field, so reassigning value changes the tag on
 * later logs.
 */
package app.storage.prefs

import app.crypto.xor.StringDecoder
import app.log.tree.TagLogger

object ValueHolder : TagLogger() {

    // log tag returned by [tag]
    @JvmField
    var value: String = StringDecoder.decode(byteArrayOf(), 254)

    override val tag: String
        get() = value

    val instance: ValueHolder
        get() = this
}

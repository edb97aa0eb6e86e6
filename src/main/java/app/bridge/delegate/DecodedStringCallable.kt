/*
 * Each call returns a string freshly decoded by ByteStringDecoder from fixed input.
 */
package app.bridge.delegate

import app.crypto.xor.ByteStringDecoder
import java.util.concurrent.Callable

object DecodedStringCallable : Callable<String> {
    override fun call(): String {
        return ByteStringDecoder.decode(byteArrayOf(), 244)
    }
}

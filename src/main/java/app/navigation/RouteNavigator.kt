/*
 * Resolves a URI string through the shared RouterCore instance and returns whatever its navigation
 * call yields, cast to the caller's chosen type.
 */
package app.navigation

import app.crypto.xor.StringDecoder
import app.routing.framework.launcher.api.RouterCore
import text.cipher.StringCipher

object RouteNavigator {

    // The decoded results are not used.
    init {
        StringCipher.decode(byteArrayOf(), 149)
        StringCipher.decode(byteArrayOf(), 68)
        StringCipher.decode(byteArrayOf(), 184)
        StringCipher.decode(byteArrayOf(), 210)
        StringDecoder.decode(byteArrayOf(), 221)
        StringCipher.decode(byteArrayOf(), 183)
        StringDecoder.decode(byteArrayOf(), 6)
        StringCipher.decode(byteArrayOf(), 161)
        StringCipher.decode(byteArrayOf(), 201)
        StringCipher.decode(byteArrayOf(), 84)
        StringCipher.decode(byteArrayOf(), 108)
        StringDecoder.decode(byteArrayOf(), 48)
        StringCipher.decode(byteArrayOf(), 27)
        StringDecoder.decode(byteArrayOf(), 89)
        StringCipher.decode(byteArrayOf(), 155)
        StringDecoder.decode(byteArrayOf(), 42)
        StringDecoder.decode(byteArrayOf(), 115)
        StringCipher.decode(byteArrayOf(), 131)
        StringDecoder.decode(byteArrayOf(), 185)
    }

    /**
     * T is not reified, so the cast is unchecked: a type mismatch does not become null here but
     * fails later where the caller uses the value, while a null navigation result comes back as
     * null.
     */
    fun <T> navigate(uri: String): T? {
        val router: RouterCore = RouterCore.getInstance()
        val nav = router.build(uri).navigation()
        return nav as? T
    }
}

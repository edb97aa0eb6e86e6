/*
 * Sets the int extra 4 on an ARouter Postcard under a key decoded by StringDecoder.
 */
package app.cooling.ui.sheet

import app.crypto.xor.StringDecoder
import com.alibaba.android.arouter.facade.Postcard

object RouteExtrasInitializer : (Postcard) -> Unit {
    override fun invoke(postcard: Postcard) {
        val key = StringDecoder.decode(byteArrayOf(), 144)
        postcard.withInt(key, 4)
    }
}

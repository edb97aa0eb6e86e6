/*
 * Adds one integer extra, value 2, under a decoded key to each ARouter Postcard it receives.
 */
package app.cooling.ui.sheet

import com.alibaba.android.arouter.facade.Postcard
import app.crypto.xor.StringDecoder

object LandingRouteInitializer : ((Postcard) -> Unit) {
    override fun invoke(postcard: Postcard) {
        postcard.withInt(StringDecoder.decode(byteArrayOf(), 31), 2)
    }
}

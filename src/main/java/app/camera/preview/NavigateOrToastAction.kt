/*
 * A singleton function object that branches on its Boolean argument. When true, it builds a
 * RouterCore route from a decoded string and navigates to it. When false, it shows a short toast
 * whose text is also decoded.
 */
package app.camera.preview

import android.widget.Toast
import app.base.di.AppComponentHolder
import app.crypto.xor.StringDecoder
import app.routing.framework.launcher.api.RouterCore

object NavigateOrToastAction : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        if (enabled) {
            RouterCore.getInstance()
                .build(StringDecoder.decode(byteArrayOf(), 172))
                .navigation()
        } else {
            Toast.makeText(
                AppComponentHolder.baseAppComponent.getContext(),
                StringDecoder.decode(byteArrayOf(), 218),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}

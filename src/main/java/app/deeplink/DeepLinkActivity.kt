/*
 * Handles a deep-link intent by reading the URI path and branching on how many parts the path
 * splits into. Short paths are resolved through SettingsStore and opened via RouterContext after a
 * flag is stored in RouterRegistry. Longer paths are matched against DeepLinkAd positions and
 * forwarded with ARouter. Every branch finishes the activity except a short path whose resolve
 * result is empty, which leaves it open.
 */
package app.deeplink

import app.common.base.tools.store.settings.SettingsStore
import app.crypto.text.TextDecoder
import app.crypto.xor.StringDecoder
import app.base.util.Logger
import com.alibaba.android.arouter.launcher.ARouter
import app.ui.base.CountdownDialogFragment
import app.navigation.context.RouterContext
import app.common.store.RouterRegistry
import com.tz.gg.kits.deeplink.DeepLinkAd

/**
 * 深度链接广告页面
 */
class DeepLinkActivity : CountdownDialogFragment() {
    override fun onInit() {
        val path = intent.data?.path
        // A missing or empty path logs a warning and closes the screen at once.
        if (path.isNullOrEmpty()) {
            Logger.addTrack(StringDecoder.decode(byteArrayOf(), 242)).warn(TextDecoder.decode(byteArrayOf(), 97))
            finish()
            return
        }
        Logger.addTrack(StringDecoder.decode(byteArrayOf(), 242)).debug(StringDecoder.decode(byteArrayOf(), 30) + path)

        val pathParams = path.split(*arrayOf<String>())
        // Index 1 is matched as the ad position and index 2 is passed on as an extra, so the ad
        // branch needs at least three parts.
        if (pathParams.size < 3) {
            SettingsStore.getInstance().resolve(path) {
                // Only a non-empty resolved route is navigated to.
                if (it.isNotEmpty()) {
                    // The registry singleton is created here if it does not exist yet, so the put
                    // below cannot hit null.
                    if (RouterRegistry.instance == null) {
                        RouterRegistry.instance = RouterRegistry(null)
                    }
                    val registry = RouterRegistry.instance
                    registry!!.put(StringDecoder.decode(byteArrayOf(), 246), true)
                    val source = this
                    val iFantasy = RouterContext(source)
                    val iRealityPostcard = iFantasy.router.build(it)
                    // The activity finishes before navigation starts, and the route is launched
                    // with the RouterContext's baseContext.
                    finish()
                    iRealityPostcard.navigation(iFantasy.baseContext)
                }
            }
        } else {
            Logger.addTrack(StringDecoder.decode(byteArrayOf(), 242)).debug(
                StringDecoder.decode(byteArrayOf(), 147) + pathParams[1] +
                    StringDecoder.decode(byteArrayOf(), 67) + pathParams[2])
            // Takes the first enum constant whose position equals the second path part; if none
            // matches, the path is logged and the screen closes.
            val ad = DeepLinkAd.values().firstOrNull { it.position == pathParams[1] }
            if (ad == null) {
                Logger.addTrack(StringDecoder.decode(byteArrayOf(), 242)).debug(StringDecoder.decode(byteArrayOf(), 16) + path)
                finish()
            } else {
                ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), 126))
                    .withString(TextDecoder.decode(byteArrayOf(), 87), ad.position)
                    .withString(TextDecoder.decode(byteArrayOf(), 228), pathParams[2])
                    .navigation()
                finish()
            }
        }
    }

    companion object
}

package app.cooling.ui.sheet

import android.content.Context
import app.crypto.xor.ByteStringDecoder
import app.crypto.xor.StringDecoder
import app.media.config.SceneItem
import app.routing.framework.launcher.api.RouterCore
import app.scenes.AppResources
import scenes.landing.guide.SceneGuide

class ScenesEntry : SceneGuide() {
    
    override fun getIconRes(): Int = AppResources.scenes_app_manager_icon
    
    override fun newConfig(): SceneItem {
        return SceneItem(
            0x14,
            StringDecoder.decode(byteArrayOf(), 31),
            ByteStringDecoder.decode(byteArrayOf(), 121),
            StringDecoder.decode(byteArrayOf(), 33),
            StringDecoder.decode(byteArrayOf(), 83),
            StringDecoder.decode(byteArrayOf(), 120),
            ByteStringDecoder.decode(byteArrayOf(), 20),
            StringDecoder.decode(byteArrayOf(), 65),
            ByteStringDecoder.decode(byteArrayOf(), 119)
        )
    }
    
    override fun startGuide(context: Context): Boolean {
        return try {
            cacheAndShow()
            RouterCore.getInstance().build(ByteStringDecoder.decode(byteArrayOf(), 4)).navigation()
            true
        } catch (e: Exception) {
            false
        }
    }

    override fun needsPermission(): Boolean = true
}

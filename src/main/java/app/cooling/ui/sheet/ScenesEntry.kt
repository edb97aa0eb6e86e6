package app.cooling.ui.sheet

import android.content.Context
import app.crypto.xor.ByteStringDecoder
import app.crypto.xor.StringDecoder
import app.media.config.SceneItem
import app.router.RouterCore
import app.scenes.AppResources
import scenes.landing.guide.SceneGuide

class ScenesEntry : SceneGuide() {
    
    override fun getIconRes(): Int = AppResources.scenes_app_manager_icon
    
    override fun createConfig(): SceneItem {
        return SceneItem(
            sceneId = 0x14,
            name = StringDecoder.decode(byteArrayOf(), 31),
            backImage = ByteStringDecoder.decode(byteArrayOf(), 121),
            title = StringDecoder.decode(byteArrayOf(), 33),
            message = StringDecoder.decode(byteArrayOf(), 83),
            imageBtn = StringDecoder.decode(byteArrayOf(), 120),
            clickBtn = ByteStringDecoder.decode(byteArrayOf(), 20),
            bottomBtn = StringDecoder.decode(byteArrayOf(), 65),
            group = ByteStringDecoder.decode(byteArrayOf(), 119)
        )
    }
    
    override fun showIfNeeded(context: Context): Boolean {
        return try {
            cacheAndShow()
            RouterCore.getInstance().build(ByteStringDecoder.decode(byteArrayOf(), 4)).navigation()
            true
        } catch (e: Exception) {
            false
        }
    }

    override fun isSupported(): Boolean = true
}

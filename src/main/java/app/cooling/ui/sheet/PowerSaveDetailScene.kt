/*
 * Builds a scene whose SceneItem carries id 17 and decoded strings; its guide navigates to a
 * decoded route and then calls the inherited cacheAndShow.
 */
package app.cooling.ui.sheet

import android.content.Context
import com.app.base.ext.navigate
import app.media.config.SceneItem
import app.crypto.xor.StringDecoder
import app.util.text.codec.StringCodec

class PowerSaveDetailScene : QQCacheCleanScenes() {

    override fun newConfig(): SceneItem = SceneItem(
        17,
        StringCodec.decode(byteArrayOf(), 147),
        StringDecoder.decode(byteArrayOf(), 98),
        StringDecoder.decode(byteArrayOf(), 147),
        "",
        StringDecoder.decode(byteArrayOf(), 27),
        StringDecoder.decode(byteArrayOf(), 178),
        StringCodec.decode(byteArrayOf(), 99),
        StringDecoder.decode(byteArrayOf(), 106),
    )

    override fun startGuide(context: Context): Boolean {
        context.navigate(StringDecoder.decode(byteArrayOf(), 77))
        // Runs only after navigate returns, and the method returns true unconditionally because no
        // step here reports failure.
        cacheAndShow()
        return true
    }
}

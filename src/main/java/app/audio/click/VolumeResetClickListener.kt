/*
 * Resets the volume on click. It logs a decoded message through CacheManager, then sets the
 * helper's volume to 1f, the same setter that the option list calls with each item's weight.
 */
package app.audio.click

import android.view.View
import app.cache.store.CacheManager
import app.crypto.xor.StringDecoder
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.audio.AudioFragment

/**
 * 音量重置点击事件
 */
class VolumeResetClickListener(private val fragment: AudioFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        CacheManager.instance.logWarning(StringDecoder.decode(byteArrayOf(), 69))
        fragment.helper.setVolume(1f)
    }

}

/*
 * Applies a slider's final value as the hosting activity's window brightness. When a user-started
 * drag ends, the value is stored on the fragment. A system setting is read through the content
 * resolver, and if it equals 1, a second system setting is written as 0. The window attributes are
 * then reassigned with the new brightness.
 */
package app.gallery

import android.provider.Settings
import app.crypto.text.TextDecoder
import app.scenes.tools.listener.SliderListener
import app.scenes.tools.listener.SliderView
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.magnifier.MagnifierFragment

class BrightnessSliderListener(private val fragment: MagnifierFragment) : SliderListener {
    override fun onDragStart(slider: SliderView?, fromUser: Boolean) {}

    override fun onDragEnd(slider: SliderView, value: Float, min: Float, fromUser: Boolean) {
        if (fromUser) {
            // Truncates toward zero, so a value of 12.9 becomes 12.
            val brightnessProgress = value.toInt()
            fragment.brightness = brightnessProgress
            val cmd = TextDecoder.decode(byteArrayOf(), 170)
            val act = fragment.requireActivity()
            val resolver = act.contentResolver

            // Stays 0 when the lookup throws, so the write below is skipped.
            var settingValue = 0
            try {
                settingValue = Settings.System.getInt(resolver, cmd)
            } catch (e: Settings.SettingNotFoundException) {
                e.printStackTrace()
            }
            if (settingValue == 1) {
                Settings.System.putInt(resolver, TextDecoder.decode(byteArrayOf(), 48), 0)
            }
            // Window brightness is the progress clamped to 1..255, scaled to 0..1
            val lp = act.window.attributes
            // Progress 0 becomes 1 and gives about 0.0039, 128 gives about 0.502, and 300 becomes
            // 255 and gives 1.0.
            lp.screenBrightness = (if (brightnessProgress <= 255) {
                if (brightnessProgress >= 1) brightnessProgress else 1
            } else {
                255
            }) * (1f / 255f)
            // Assigning the attributes back to the window is what applies the changed brightness.
            act.window.attributes = lp
        }
    }

    override fun onDragStop(slider: SliderView?, fromUser: Boolean) {

    }

}

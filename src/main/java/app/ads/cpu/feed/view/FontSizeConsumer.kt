package app.ads.cpu.feed.view

import android.view.View
import app.cpu.nativead.loader.CpuAdRequester
import app.prefs.MmkvStore
import com.baidu.mobads.sdk.api.CpuLpFontSize
import androidx.core.util.Consumer

// Applies the stored font size level to the landing page font size of the ad requester.
class FontSizeConsumer(val entry: CpuChannelSource) : Consumer<View> {
    override fun accept(view: View) {
        val adRequester = entry.sdkLazy.value
        val size = when (MmkvStore.instance.getInt()) {
            1 -> CpuLpFontSize.LARGE
            2 -> CpuLpFontSize.EXTRA_LARGE
            3 -> CpuLpFontSize.XX_LARGE
            else -> CpuLpFontSize.EXTRA_LARGE
        }
        adRequester.fontSize = size
    }
}

package app.ads.cpu.feed.view

import android.view.View
import app.cpu.nativead.loader.CpuAdRequester
import app.prefs.MmkvStore
import com.baidu.mobads.sdk.api.CpuLpFontSize
import O000O00O.O0o0oo0.oo0O00O.oOo00Oo

// Applies the stored font size level to the landing page font size of the ad requester.
class FontSizeConsumer<T>(val entry: AdCardsBinding.Entry) : oOo00Oo<View> {
    override fun accept(view: View) {
        val adRequester = entry.outer.pinnedIds.value as CpuAdRequester
        val size = when (MmkvStore.storedInt.get()) {
            1 -> CpuLpFontSize.LARGE
            2 -> CpuLpFontSize.EXTRA_LARGE
            3 -> CpuLpFontSize.XX_LARGE
            else -> CpuLpFontSize.EXTRA_LARGE
        }
        adRequester.fontSize = size
    }
}

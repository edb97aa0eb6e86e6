/*
 * View model that keeps the current Guide and a lazily created QuavilorGuide, decides from online
 * config whether to show a guide, and hides it on dismiss.
 */
package app.guide.click

import app.config.OnlineConfig2
import app.core.base.mvvm.vm.BaseViewModel
import com.mc.cpyr.guide.Guide
import com.vellafen.module.quavilor.manager.QuavilorGuide
import app.crypto.text.TextDecoder

class GuideController : BaseViewModel() {

    var guide: Guide? = null

    val quavilorGuideLazy = lazy { QuavilorGuide() }

    fun shouldShowGuide(): Boolean {
        // Returns false when the config or its msgConfig is absent.
        val config = OnlineConfig2.instance.config?.msgConfig ?: return false
        return !config.isSdkTypeOne()
    }

    override fun dismissGuide() {
        guide?.hide();
    }

    companion object {
        init {
            // Decoded on class load; the result is not kept.
            TextDecoder.decode(byteArrayOf(), 125)
        }
    }
}

// Stand-in for vimedia's embedded-ad display adapter (the com.vig.ads embed module, not served): it has no ad boxes,
// so no ad is displayed in a web page.
package com.vig.ads.embed

import android.view.ViewGroup
import java.io.Closeable
import java.lang.ref.WeakReference

class EmbedAdDisplayAdapter {
    enum class EmbedAdType { INNER_EMBED, BOTTOM_BOX }

    interface DisplayCallback {
        fun onDisplay(container: ViewGroup, closeable: Closeable?, adType: EmbedAdType)
    }

    var displayCallback: DisplayCallback? = null
    var injector: Any? = null
    val innerBox: WeakReference<ViewGroup>? = null
    val bottomBox: WeakReference<ViewGroup>? = null

    fun display(box: ViewGroup, type: EmbedAdType) {
        displayCallback?.onDisplay(box, null, type)
    }
}

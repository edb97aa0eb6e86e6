package com.module.background.container.loader

import ad.load.impl.AdLoader
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.ad.cache.entry.AdEntry
import app.ad.slot.model.AdLoadRequest
import app.func.Consumer
import com.core.config.load.LoadOptions

/** Loads the ad of [adKey] into a page's ad place [container] while [owner] lives (the app's ad loader); [callback]
 * hears each state of the load. */
object ContainerLoader {
    @JvmStatic
    fun load(
        adKey: String,
        container: ViewGroup,
        owner: LifecycleOwner,
        options: LoadOptions,
        callback: Consumer<AdEntry<AdLoadRequest>>
    ) {
        if (options.show) {
            AdLoader.instance.loadIntoGroup(adKey, container, owner, callback)
        }
    }
}

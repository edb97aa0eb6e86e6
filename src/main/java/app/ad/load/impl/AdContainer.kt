package app.ad.load.impl

import android.view.ViewGroup
import app.ad.cache.view.AdViewFactory
import app.ui.banner.dialog.DialogHost

/** The place an ad is loaded into: [from] makes the host of a view group, as the ad loader takes it. */
object AdContainer {
    fun from(group: ViewGroup): DialogHost = AdViewFactory.create(group)
}

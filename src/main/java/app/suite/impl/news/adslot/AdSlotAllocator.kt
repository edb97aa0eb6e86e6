package app.suite.impl.news.adslot

import app.ad.click.ViewFactory
import app.news.ad.view.ImageTextTemplate
import app.news.ad.view.MediaPicAdHolder
import app.news.ad.view.MediaSimpleAdHolder
import app.news.ad.view.MediaVideoTemplate

/**
 * Makes the renderers of an ad row that the news lists put between their news rows (a `ConfigItem`, shown by
 * `NewsContainerAdapter`): the row's template, one of the news ad templates picked at random, and the simple media ad
 * as the template it falls back to.
 */
object AdSlotAllocator {
    @JvmStatic
    fun randomBinder(): ViewFactory = when ((Math.random() * 3).toInt()) {
        0 -> ImageTextTemplate()
        1 -> MediaPicAdHolder()
        else -> MediaVideoTemplate()
    }

    @JvmStatic
    fun createSpacing(): ViewFactory = MediaSimpleAdHolder()
}

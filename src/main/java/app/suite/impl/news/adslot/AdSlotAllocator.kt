package app.suite.impl.news.adslot

import app.wallpaper.model.ActionHandler

/**
 * Makes the holders of an ad row that the hot-news list puts between its news rows (a `ConfigItem`): the row's
 * binder and the spacing row beside it, each one holder of the row's items.
 */
object AdSlotAllocator {
    @JvmStatic
    fun randomBinder(): ActionHandler = ActionHandler()

    @JvmStatic
    fun createSpacing(): ActionHandler = ActionHandler()
}

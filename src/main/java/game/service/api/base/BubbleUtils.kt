package game.service.api.base

/**
 * The game pages' floating reward bubbles, as the quiz page starts them. No file of the app names a bubble source
 * or a bubble view, so there is no task to run and nothing to preload.
 */
object BubbleUtils {
    fun handleBubbleTask() {}

    fun preLoadData() {}
}

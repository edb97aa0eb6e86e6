package app.cache.ui

import kotlin.coroutines.Continuation
import kotlinx.coroutines.delay

/**
 * The junk page's first step while it has no items ([JunkViewModel.createUiState]): it waits as the other steps do
 * and goes on. Made the way the compiler makes a step's block, with its view model and no continuation yet.
 */
class ActionHandler(private val model: JunkViewModel, completion: Continuation<*>?) : suspend () -> Boolean {
    override suspend fun invoke(): Boolean {
        delay(700L)
        return true
    }
}

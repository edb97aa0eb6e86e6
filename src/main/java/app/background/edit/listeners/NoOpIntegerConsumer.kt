package app.background.edit.listeners

import io.reactivex.rxjava3.functions.Consumer

/**
 * Consumer that ignores the emitted value.
 */
object NoOpIntegerConsumer : Consumer<Int?> {
    override fun accept(id: Int?) {
        // Intentionally empty.
    }
}

package app.background.edit.listeners

import io.reactivex.rxjava3.functions.Consumer as oOOooO0o

/**
 * Consumer that ignores the emitted value.
 */
object NoOpIntegerConsumer : oOOooO0o<Int?> {
    override fun accept(id: Int?) {
        // Intentionally empty.
    }
}

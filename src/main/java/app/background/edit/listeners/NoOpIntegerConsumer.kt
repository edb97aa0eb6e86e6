package app.background.edit.listeners

import oOOO00O0.oOo00Oo.oOo00Oo.oOo00OoO.oOOooO0o

/**
 * Consumer that ignores the emitted value.
 */
object NoOpIntegerConsumer : oOOooO0o<Int?> {
    override fun accept(id: Int?) {
        // Intentionally empty.
    }
}

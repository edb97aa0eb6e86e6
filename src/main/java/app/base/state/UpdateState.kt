package app.base.state

/** The state of a value that loads: a [Value], a [Progress] towards it, or a [Labeled] state (a message with or without a value). */
sealed class UpdateState<T> {
    abstract val value: T?

    class Value<T>(override val value: T) : UpdateState<T>()

    class Labeled<T>(val label: String, override val value: T?) : UpdateState<T>()

    class Progress(val progress: Int) : UpdateState<Int>() {
        override val value: Int get() = progress
    }
}

package support.stream.core.function

/** Takes the items handed to it, one at a time. */
fun interface ItemSink<in T> {
    fun accept(item: T)
}

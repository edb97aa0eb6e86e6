package support.functions.base

/** Takes one value (the lock receiver hands its trigger's reason through it). */
fun interface ValueHandler<T> {
    fun handle(value: T)
}

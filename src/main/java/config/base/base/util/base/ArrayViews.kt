package config.base.base.util.base

/** Array helpers: an array seen as an [Iterable]. */
object ArrayViews {
    @JvmStatic
    fun <T> toIterable(array: Array<out T>): Iterable<T> = array.asIterable()
}

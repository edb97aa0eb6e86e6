/*
 * Joins two strings, first then second, with no separator.
 */
package app.util.text

object StringOps {
    fun concat(first: String, second: String): String = first + second
}

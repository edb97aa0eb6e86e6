/*
 * Data holder of a code with optional label and value; companion is empty.
 */
package app.util.keyed

data class Tagged<T>(val code: Int, val label: String? = null, val value: T? = null) {

    companion object
}

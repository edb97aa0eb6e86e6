package json.parser.core

/** Hears what the JSON parser could not read: a message and the error. */
interface ErrorListener {
    fun onError(message: String?, error: Exception?)
}

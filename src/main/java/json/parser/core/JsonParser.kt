package json.parser.core

/** The JSON parser's settings: [errorListener] hears the errors of a parse. */
object JsonParser {
    @JvmStatic
    var errorListener: ErrorListener? = null
}

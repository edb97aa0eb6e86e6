package app.ad.loader

/** Turns a channel callback's payload into event parameters: a map's entries as text, anything else none. */
object MapConverter {
    fun toMap(data: Any?): Map<String, String> =
        (data as? Map<*, *>)?.entries?.associate { it.key.toString() to it.value.toString() } ?: emptyMap()
}

package app.util.collection.ext

/** The element [n] places from the end of [list] (1 is the last). */
fun <T> elementFromEnd(list: List<T>, n: Int): T = list[list.size - n]

package util.collection

object ListShuffler {
    // A shuffled copy of the list.
    fun <T> shuffled(list: List<T>): List<T> = list.shuffled()
}
